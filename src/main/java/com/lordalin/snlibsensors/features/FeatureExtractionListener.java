/*
 * Callback that receives the newly computed feature vector as floats.
 */
package com.lordalin.snlibsensors.features;

public interface FeatureExtractionListener {

    void onFeaturesUpdated(float[] features);

}
