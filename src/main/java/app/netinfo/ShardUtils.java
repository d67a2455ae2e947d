/*
 * Assigns keys to buckets and names each bucket's part file.
 */
package app.netinfo;

public class ShardUtils {

    /**
     * The remainder keeps the sign of the hash, so abs yields 0 to bucketCount-1; for example, -7
     * with 4 buckets gives 3.
     */
    public static <Key> int bucketOf(Key key, int bucketCount) {
        return Math.abs(key.hashCode() % bucketCount);
    }

    public static String partName(String baseName, int bucket) {
        return partName(baseName, bucket, false);
    }

    public static String partName(String baseName, int bucket, boolean hash) {
        String fileName = baseName + "/part-" + Integer.toHexString(bucket);
        if (hash) {
            fileName += ".chk";
        }
        return fileName;
    }
}
