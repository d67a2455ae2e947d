/*
 * Scores a feature vector with an XGBoost model read from a file. The model is parsed into one
 * static Predictor on the first classify call and reused by every instance until resetPredictor
 * clears it. A different model file therefore only takes effect after a reset. Any failure,
 * including a model that never loaded, makes classify return 0.
 */
package com.lordalin.snlibclassifier;

import biz.k11i.xgboost.Predictor;
import biz.k11i.xgboost.util.FVec;

import com.lordalin.snlibcommons.SNLog;

import java.io.File;
import java.io.FileInputStream;

public class XGBoostClassifier {
    // Predictor object implemented by XGBoost, shared by all instances
    private static Predictor predictor;

    public XGBoostClassifier() {
    }

    void loadModel(File modelFile){
        // While a predictor exists, modelFile is ignored, so the first file loaded wins.
        if (predictor==null){
            SNLog.i("XGBoostClassifier", "initClassifier()");
            try {
                try (FileInputStream in = new FileInputStream(modelFile.getAbsolutePath())) {
                    predictor =
                            new Predictor(
                                    in);
                }
                SNLog.i("XGBoostClassifier", "model loaded into Predictor: "+predictor);
            }
            catch (Exception e){
                // Load errors are only logged, leaving predictor null so that the next call tries
                // to load again.
                SNLog.e("XGBoostClassifier", e+" in initClassifier()", e);
            }
        }
    }

    public static void resetPredictor(){
        predictor=null;
    }



    public float classify(float[] features,File modelFile) {

        SNLog.d("XGBoostClassifier", "classify() with "+features.length+" features for model "+modelFile.getName());

        double [] scores;
        try {
            loadModel(modelFile);
            FVec fvec = FVec.Transformer.fromArray(features, false);
            scores = predictor.predict(fvec);
            SNLog.i("XGBoostClassifier","Value = "+scores[0]);
        } catch(Exception e){
            SNLog.e("XGBoostClassifier", e.getClass()+" in classify(..)", e);
            // A predictor that failed to load reaches predict as a NullPointerException and also
            // ends here.
            return 0.0f; // zero probability
        }
        return (float)scores[0];

    }

}
