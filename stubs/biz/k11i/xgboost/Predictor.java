package biz.k11i.xgboost;

import biz.k11i.xgboost.util.FVec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Predictor of biz.k11i:xgboost-predictor, which is not served here. It reads a
 * model in XGBoost's binary format (gbtree booster, as saved by XGBoost up to 1.7) and evaluates
 * its trees. Objectives ending in ":logistic" give a probability, any other the raw sum.
 */
public class Predictor {
    private final boolean logistic;
    private final float baseMargin;
    private final int[][] left, right, split;
    private final boolean[][] defaultLeft;
    private final float[][] value;

    public Predictor(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        ByteBuffer b = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // Optional "binf" signature, then the 136-byte learner parameters starting with base_score
        if (b.getInt(0) == 0x666e6962) {
            b.position(4);
        }
        float baseScore = b.getFloat();
        skip(b, 132);
        String objective = readString(b);
        String booster = readString(b);
        if (!booster.equals("gbtree")) {
            throw new IOException("Unsupported booster: " + booster);
        }
        // 160-byte gbtree parameters starting with the number of trees
        int numTrees = b.getInt();
        skip(b, 156);
        left = new int[numTrees][];
        right = new int[numTrees][];
        split = new int[numTrees][];
        defaultLeft = new boolean[numTrees][];
        value = new float[numTrees][];
        for (int t = 0; t < numTrees; t++) {
            // 148-byte tree parameters, the node count second
            b.getInt();
            int numNodes = b.getInt();
            skip(b, 140);
            left[t] = new int[numNodes];
            right[t] = new int[numNodes];
            split[t] = new int[numNodes];
            defaultLeft[t] = new boolean[numNodes];
            value[t] = new float[numNodes];
            for (int n = 0; n < numNodes; n++) {
                b.getInt(); // parent
                left[t][n] = b.getInt();
                right[t][n] = b.getInt();
                int sindex = b.getInt();
                split[t][n] = sindex & 0x7fffffff;
                defaultLeft[t][n] = sindex < 0;
                value[t][n] = b.getFloat(); // split condition, or leaf value
            }
            skip(b, 16 * numNodes); // node statistics
        }
        logistic = objective.endsWith(":logistic");
        baseMargin = logistic ? (float) Math.log(baseScore / (1 - baseScore)) : baseScore;
    }

    public double[] predict(FVec feat) {
        double sum = baseMargin;
        for (int t = 0; t < value.length; t++) {
            int n = 0;
            while (left[t][n] != -1) {
                double v = feat.fvalue(split[t][n]);
                if (Double.isNaN(v)) {
                    n = defaultLeft[t][n] ? left[t][n] : right[t][n];
                } else {
                    n = (float) v < value[t][n] ? left[t][n] : right[t][n];
                }
            }
            sum += value[t][n];
        }
        return new double[]{logistic ? 1 / (1 + Math.exp(-sum)) : sum};
    }

    private static void skip(ByteBuffer b, int n) {
        b.position(b.position() + n);
    }

    private static String readString(ByteBuffer b) {
        byte[] s = new byte[(int) b.getLong()];
        b.get(s);
        return new String(s, StandardCharsets.UTF_8);
    }
}
