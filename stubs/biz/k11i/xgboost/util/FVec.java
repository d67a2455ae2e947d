package biz.k11i.xgboost.util;

/**
 * Stand-in for the feature vector of biz.k11i:xgboost-predictor (not served here): the value of
 * each feature by index, NaN when it is missing.
 */
public interface FVec {
    double fvalue(int index);

    class Transformer {
        /**
         * Indexes past the end are missing, and so is 0 when treatsZeroAsNA is set.
         */
        public static FVec fromArray(final float[] values, final boolean treatsZeroAsNA) {
            return new FVec() {
                @Override
                public double fvalue(int index) {
                    if (index >= values.length || (treatsZeroAsNA && values[index] == 0)) {
                        return Double.NaN;
                    }
                    return values[index];
                }
            };
        }
    }
}
