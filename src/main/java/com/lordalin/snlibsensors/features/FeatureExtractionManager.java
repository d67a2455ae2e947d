/*
 * Turns raw sensor events into a fixed-length float vector of named features for prediction
 * models, and keeps its own state between runs by serializing itself to a file. Updates arrive
 * through onSensorUpdated(JSONObject), which unpacks SensId and SensVal and routes each id to a
 * numeric, categorical or location extractor, then hands the feature array to the static
 * listeners. Reading through getFeatures or getPredictionFeatures first recomputes every slot from
 * the extractors, then returns the whole array or a model-specific subset ordered by a features
 * file. createOrRetrieveInstance restores a saved instance or builds a new one, and both paths
 * register it with AbstractSensor. Event intake, recomputation, ground-truth updates and
 * serialization all lock on the instance.
 */
package com.lordalin.snlibsensors.features;

import android.content.Context;

import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.Util;
import com.lordalin.snlibsensors.sensor.AbstractSensor;
import com.lordalin.snlibsensors.sensor.SensorListener;
import com.lordalin.snlibsensors.sensor.SpecialPackageHandler;
import com.lordalin.snlibsensors.util.ExponentialMovingAverage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureExtractionManager implements SensorListener, Serializable {
	/**
	 * Static, so it is never serialized; when set it enables printAllFeatures and makes the inner
	 * onSensorUpdated rethrow processing errors as RuntimeException.
	 */
	public static boolean debug;

	/**
	 * Values reported as strings by getNonNumericFeatures; they have no slot in the float array.
	 */
	public enum FeatureNonNumeric {
		Usage_App_Last, Usage_Wifi_SSID_Last
	}

	/**
	 * Each constant's ordinal is its index in the features array, and getPredictionFeatures maps
	 * by ordinal, so reordering constants shifts every slot. Names in a model's features.txt must
	 * match these constant names exactly, because valueOf is used. A restored instance keeps the
	 * array length it was saved with, so an extra constant makes updateFeatures index past the
	 * end; deserializeInstance then returns null and a fresh instance is built.
	 */
	public enum Feature {
		Context_Acc_Max_60_Q75, Context_Acc_Max_Last, Context_HourOfDay, Context_HourOfDay_Sin, Context_DayOfWeek, Context_Light_D_Mad, Context_Light_D_Q75,
		Context_Light_Last, Context_SemLoc_Home_Distance, Context_SemLoc_Last_Home, Context_SemLoc_Last_Work, Context_SemLoc_Work_Distance,
		PastActions_Clicked_Mean, PastActions_Clicked_MovingMeanFast, PastActions_Clicked_MovingMeanSlow,
		PastActions_Distract_Mean, PastActions_Distract_MovingMeanFast, PastActions_Distract_MovingMeanSlow,
		Phone_NetConnection_Last_Mobile, Phone_NetConnection_Last_None, Phone_NetConnection_Last_Other, Phone_NetConnection_Last_Wifi,
		Phone_Ringer_Last_Normal, Phone_Ringer_Last_Silent, Phone_Ringer_Last_Vibrate,
		Phone_Screen_Last_Off, Phone_Screen_Last_On, Phone_Screen_Last_Unlocked,
		Phone_SDK_MinAlive_Last, Phone_SDK_MinAlive_60, Phone_SDK_TimesDead_60, Usage_App_60_Count, Usage_App_Last_Launcher, Usage_App_MinSinceLast, Usage_BattDrainB_60_Q50, Usage_BattDrainB_D_Mad, Usage_BattDrainB_Last,
		Usage_Data_Tx_Last, Usage_Data_Rx_Last, Usage_Data_TxMob_Last, Usage_Data_RxMob_Last,
		Usage_NetConnection_Mobile_MinSinceLast, Usage_NetConnection_None_MinSinceLast,
		Usage_NetConnection_Other_MinSinceLast, Usage_NetConnection_Wifi_MinSinceLast,
		Usage_Ringer_MinSinceChanged, Usage_Screen_MinSinceChanged, Usage_Screen_On_MinSinceLast,
		Usage_Screen_Off_MinSinceLast, Usage_Screen_Unlocked_D_Count, Usage_Screen_Unlocked_MinSinceLast,
		Usage_ScrOrient_60_Count
	}

	/**
	 * One slot per Feature ordinal, NaN until first computed; updateFeatures rewrites it in place
	 * and getFeatures returns this same object, so holders of the reference see later
	 * recomputations.
	 */
	public float[] features;

	/**
	 * Prior value seeded into the PastActions history and both click averages in onCreate, so
	 * click-rate features have a value before any ground truth is observed.
	 */
	static final float INIT_PAST_CONV_RATE = 0.044f;

	private CategoricalFeatureExtractor categoricalFeatureExtractor;
	/**
	 * Built with 0.2 in onCreate and fed 0 or 1 by onGroundTruthObserved; read into both the
	 * Clicked and Distract fast features.
	 */
	private ExponentialMovingAverage clickRateFast;

	/**
	 * Built with 0.05 in onCreate; fed alongside clickRateFast.
	 */
	private ExponentialMovingAverage clickRateSlow;
	private LocationFeatureExtractor locationFeatureExtractor;

	private NumericFeatureExtractor numericFeatureExtractor;

	/**
	 * Static, so registrations are not part of the serialized state and apply to whichever
	 * instance delivers updates; there is no removal and no check for duplicates.
	 */
	private static ArrayList<FeatureExtractionListener> listeners = new ArrayList<FeatureExtractionListener>();

	
	/**
	 * Deserialization is tried first; a null result covers both a missing file and any failure
	 * while reading or recomputing. A new instance registers itself inside onCreate and is written
	 * out at once, so the next call can restore it. Each call registers the object it returns.
	 */
	public static FeatureExtractionManager createOrRetrieveInstance(Context context) {
		SNLog.i("FeatureExtractionManager", "createOrRetrieveInstance(..)");
		FeatureExtractionManager fe = deserializeInstance(context);
		if (fe != null) {
			SNLog.i("FeatureExtractionManager", "using the deserialized instance of Feature Extraction Manager");
		} else {
			SNLog.i("FeatureExtractionManager", "creating new instance of Feature Extraction Manager");
			fe = new FeatureExtractionManager();
			fe.onCreate(context); // here it registers for sensor updates
			serializeFeatureExtractionManager(context, fe);
		}
		return fe;
	}

	/**
	 * Writes the whole object graph: extractors, moving averages and the current features array.
	 * Failures are only logged, so the caller gets no signal that nothing was saved. Within this
	 * class it runs only right after a new instance is created.
	 */
	public static void serializeFeatureExtractionManager(Context context, FeatureExtractionManager featureExtractionManager) {
		SNLog.i("FeatureExtractionManager", "serializeFeatureExtractionManager()");
		try {
			File file = getSerialFile(context);
			ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(file));
			try {
				// Holding the instance lock keeps onSensorUpdated, updateFeatures and
				// onGroundTruthObserved from changing the graph while it is being written.
				synchronized (featureExtractionManager) {
					os.writeObject(featureExtractionManager);
				}
			} finally {
				os.close();
			}
		} catch (Exception e) {
			SNLog.w("FeatureExtractionManager", e + " in serializeFeatureExtractionManager()", e);
		}		
	}
	
	
	/**
	 * Returns null when the file is absent or when reading, casting or recomputing throws. The
	 * restored instance is registered before its features are recomputed.
	 */
	private static FeatureExtractionManager deserializeInstance(Context context) {
		SNLog.i("FeatureExtractionManager", "deserializeFeatureExtractionManager()");
		try {
			File file = getSerialFile(context);
			if (!file.exists()) {
				SNLog.w("FeatureExtractionManager", "FeatureExtractionManager not yet serialized. Returning NULL");
				return null;
			}
			ObjectInputStream is = new ObjectInputStream(new FileInputStream(file));
			try {
				FeatureExtractionManager featureExtractionManager = (FeatureExtractionManager) is.readObject();
				// Registration precedes getFeatures; if the recomputation throws, the registration
				// is undone below so a discarded instance is not left receiving updates.
				AbstractSensor.register(featureExtractionManager);
				try {
					// recalculate the feature values from the stored objects
					featureExtractionManager.getFeatures(); 
				} catch (Exception e) {
					AbstractSensor.unregister(featureExtractionManager);
					// Rethrown into the outer catch, which logs it and returns null so the caller
					// builds a new instance.
					throw e;
				}
				return featureExtractionManager;
			} finally {
				is.close();
			}
		} catch (Exception e) {
			SNLog.w("FeatureExtractionManager", e + " in serializeFeatureExtractionManager() - returning null");
			return null;
		}
	}

	
	/**
	 * Same path for writing and reading: a fixed file name inside the "serial" directory obtained
	 * from Util.
	 */
	private static File getSerialFile(Context context) {
		File dir = Util.getDirectory(context, "serial");
		return new File(dir, "feature_extraction_manager.obj");
	}

	
	/**
	 * This function can be used to check the functioning/content of the location feature extractor.
	 */
	LocationFeatureExtractor getLocationFeatureExtractor() {
		return locationFeatureExtractor;
	}

	public static void registerListener(FeatureExtractionListener listener) {
		// Adding the same listener twice means it is notified twice per update.
		listeners.add(listener);
	}
	
	/**
	 * Passes the live features array as last computed; listeners must not assume it reflects the
	 * event that triggered the call.
	 */
	private static void notifyListeners(float[] features) {
		for (FeatureExtractionListener l : listeners) {
			l.onFeaturesUpdated(features);
		}
	}

	/**
	 * Order matters: the array is filled with NaN, the extractors are built, the priors are
	 * seeded, and registration comes last, because an update delivered before the extractors exist
	 * would hit null fields.
	 */
	void onCreate(Context context) {
		SNLog.i("FeatureExtractionManager", "onCreate()");
		long now = System.currentTimeMillis();
		features = new float[Feature.values().length];
		for (int i = 0; i < features.length; i++)
			features[i] = Float.NaN;

		// prepare features
		numericFeatureExtractor = new NumericFeatureExtractor();
		categoricalFeatureExtractor = new CategoricalFeatureExtractor();
		locationFeatureExtractor = new LocationFeatureExtractor();

		// add default values
		// add some initial actions to calculate the conversion
		numericFeatureExtractor.addSensorEvent(now, "PastActions", INIT_PAST_CONV_RATE);
		// add initial click fast and slow moving averages
		clickRateFast = new ExponentialMovingAverage(0.2);
		clickRateSlow = new ExponentialMovingAverage(0.05);
		// Both averages receive ten identical prior values, so they start from the seeded rate
		// rather than from an empty history.
		for (int i = 0; i < 10; i++) {
			// seed both averages with the initial conversion rate
			clickRateFast.update(INIT_PAST_CONV_RATE);
			clickRateSlow.update(INIT_PAST_CONV_RATE);
		}

		// to auto-register during creation
		AbstractSensor.register(this);
	}
	
	
	/**
	 * Method to return array of features to be used
	 * 
	 * @param featureFile File containing one feature name per line
	 * @return Feature array
	 * @throws IOException
	 */
	public static Feature[] getFeaturesFromFile(File featureFile) throws IOException {
		// Order and duplicates in the file are kept as written. For example, lines
		// "Context_HourOfDay" and " Phone_Screen_Last_On " give {Context_HourOfDay,
		// Phone_Screen_Last_On}. Any line, blank ones included, that is not exactly a constant
		// name after trimming makes valueOf throw, and the whole file is rejected with an
		// IOException.
		ArrayList<Feature> features = new ArrayList<Feature>();

		BufferedReader reader = new BufferedReader(new FileReader(featureFile));
		try {
			String line;
			while((line = reader.readLine()) != null) {
				line = line.trim();
				features.add(Feature.valueOf(line));
			}
		} catch(Exception e) {
			SNLog.e("FeatureExtractionManager", "Features inside " + featureFile + " are wrong", e);
			throw new IOException("Features inside the file are wrong", e);
		} finally {
			reader.close();
		}

		return features.toArray(new Feature[features.size()]);
	}
	
	
	/**
	 * Method to return an array containing all available features
	 * 
	 * @return Array of all features
	 */
	public static Feature[] getAllAvailableFeatures() {
		return Feature.values();
	}

	/**
	 * Cleanup method to be called onDestroy
	 */
	public void onDestroy(Context context) {
		// Only unregisters; state gathered since the last save is lost unless
		// serializeFeatureExtractionManager is called first.
		SNLog.i("FeatureExtractionManager", "onDestroy()");
		AbstractSensor.unregister(this);
	}

	/**
	 * Returns the entire array of features
	 * 
	 * @return Feature array
	 */
	public float[] getFeatures() {
		// Recomputes, then returns the shared array itself rather than a copy.
		updateFeatures();
		return features;
	}

	/**
	 * Returns the selected features
	 * 
	 * @return The selected features
	 * @throws IOException 
	 */
	public float[] getPredictionFeatures(Context context, String modelName) throws IOException {
		SNLog.i("FeatureExtractionManager", "getPredictionFeatures for model: " + modelName);
		// Reads models/<modelName>/features.txt on every call, so a changed file takes effect at
		// the next prediction.
		File modelsDir = Util.getDirectory(context, "models");
		File model = new File(modelsDir, modelName);
		File featuresFile = new File(model, "features.txt");
		Feature[] modelFeatures = getFeaturesFromFile(featuresFile);
		return getPredictionFeatures(modelFeatures);
	}

	/**
	 * Returns the selected features
	 * 
	 * @return The selected features
	 * @throws IOException 
	 */
	public float[] getPredictionFeatures(Feature[] features) throws IOException {
		// updateFeatures takes the lock itself; the copy then runs under a second lock, so the
		// values copied come from a complete recomputation. The parameter shadows the field, hence
		// this.features below.
		updateFeatures();
		synchronized(this) {
		
			float[] predictionFeatures;
			int num = features.length;

			SNLog.v("FeatureExtractionManager", "Number of features for prediction: " + num);
			predictionFeatures = new float[num];
			// Builds a new array the caller owns. For example, {Context_HourOfDay,
			// Context_Acc_Max_Last} gives {this.features[2], this.features[1]}.
			for(int i = 0; i < num; i++ ) {
				int ordinal = features[i].ordinal();
				predictionFeatures[i] = this.features[ordinal];
			}

			return predictionFeatures;
		}
	}

	/**
	 * Get features with non-numerical values that are not needed for prediction
	 * 
	 * @return A HashMap<name, value>
	 */
	public HashMap<String, String> getNonNumericFeatures()
	{
		// Reads the categorical extractor directly without recomputing or locking; the keys are
		// the enum constant names.
		HashMap<String, String> list = new HashMap<String, String>();
		list.put(FeatureNonNumeric.Usage_App_Last.toString(), this.categoricalFeatureExtractor.lastValue("App2"));
		list.put(FeatureNonNumeric.Usage_Wifi_SSID_Last.toString(), this.categoricalFeatureExtractor.lastValue("SSID"));
		return list;
	}

	/**
	 * Prints the name and value of all the features
	 */
	public void printAllFeatures() {
		// Prints the array as last computed without recomputing it; index i matches ordinal i.
		if (!debug)
			return;
		Feature[] feats = Feature.values();
		SNLog.v("FeatureExtractionManager", "printing all " + feats.length + " features:");
		for (int i = 0; i < feats.length; i++) {
			float value = features[i];
			SNLog.v("FeatureExtractionManager", "\t" + feats[i] + ": " + FeatureUtils.toDisplayString(value));

		}
	}

	/**
	 * Fill features array with values
	 */
	private void updateFeatures() {
	// Each Feature slot is assigned exactly once per call, so the array never mixes values from
	// different recomputations.
	synchronized(this) {	
		long now = System.currentTimeMillis();
		// Window length in minutes derived from the current time by FeatureUtils; it serves the
		// Light, BattDrainB mad and Unlocked count features, while the others use a fixed 60.
		double minAgo = FeatureUtils.toMinutes(now); 
		float f;
	
		// Accelerometer
		features[Feature.Context_Acc_Max_Last.ordinal()]
				= numericFeatureExtractor.lastValue("Acc2Max", Float.NaN);
		f = (float) numericFeatureExtractor.quartileInTimeWindow("Acc2Max", 60, 75);
		features[Feature.Context_Acc_Max_60_Q75.ordinal()] = f;
		
		// Hour of the day
		Calendar cal = Calendar.getInstance();
		// Uses the default time zone.
		int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
		features[Feature.Context_HourOfDay.ordinal()] = hourOfDay;
		// Maps the hour onto a cycle: hour 6 gives 1, hour 18 gives -1, and hours 0 and 12 both
		// give 0, so the sine alone cannot tell midnight from noon.
		features[Feature.Context_HourOfDay_Sin.ordinal()] = (float) Math.sin(2 * Math.PI * (hourOfDay / 24.0));
		
		// Day of the week
		int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		features[Feature.Context_DayOfWeek.ordinal()] = dayOfWeek;
	
		// Light
		f = (float) numericFeatureExtractor.madInTimeWindow("LightAlarm", minAgo);
		features[Feature.Context_Light_D_Mad.ordinal()] = f;
		f = (float) numericFeatureExtractor.quartileInTimeWindow("LightAlarm", minAgo, 75);
		features[Feature.Context_Light_D_Q75.ordinal()] = f;
		f = numericFeatureExtractor.lastValue("LightAlarm", Float.NaN);
		features[Feature.Context_Light_Last.ordinal()] = f;
		
		// SemLoc Home Distance
		f = this.locationFeatureExtractor.distanceFrom(5);
		features[Feature.Context_SemLoc_Home_Distance.ordinal()] = f;

		
		// SemLoc Last Home
		f = this.locationFeatureExtractor.isLast(5);
		features[Feature.Context_SemLoc_Last_Home.ordinal()] = f;

		// SemLoc Last Work
		f = this.locationFeatureExtractor.isLast(4);
		features[Feature.Context_SemLoc_Last_Work.ordinal()] = f;

		// SemLoc Work Distance
		f = this.locationFeatureExtractor.distanceFrom(4);
		features[Feature.Context_SemLoc_Work_Distance.ordinal()] = f;

		// Mean Clicked ever
		f = (float) numericFeatureExtractor.meanValueInTimeWindow("PastActions", Double.MAX_VALUE);
		features[Feature.PastActions_Clicked_Mean.ordinal()] = f;

		// Moving Mean Clicked (fast and slow)
		f = (float) this.clickRateFast.getAverage();
		features[Feature.PastActions_Clicked_MovingMeanFast.ordinal()] = f;
		f = (float) this.clickRateSlow.getAverage();
		features[Feature.PastActions_Clicked_MovingMeanSlow.ordinal()] = f;

		// Mean Distract ever
		f = (float) numericFeatureExtractor.meanValueInTimeWindow("PastActions", Double.MAX_VALUE);
		features[Feature.PastActions_Distract_Mean.ordinal()] = f;

		// Moving Mean Distract (fast and slow)
		f = (float) this.clickRateFast.getAverage();
		features[Feature.PastActions_Distract_MovingMeanFast.ordinal()] = f;
		f = (float) this.clickRateSlow.getAverage();
		features[Feature.PastActions_Distract_MovingMeanSlow.ordinal()] = f;

		// Last NetConnection
		f = this.categoricalFeatureExtractor.lastValueEquals("NetworkConnectivity", "Mobile");
		features[Feature.Phone_NetConnection_Last_Mobile.ordinal()] = f;
		f = this.categoricalFeatureExtractor.lastValueEquals("NetworkConnectivity", "NotConnected");
		features[Feature.Phone_NetConnection_Last_None.ordinal()] = f;
		f = this.categoricalFeatureExtractor.lastValueEquals("NetworkConnectivity", "Other");
		features[Feature.Phone_NetConnection_Last_Other.ordinal()] = f;
		f = this.categoricalFeatureExtractor.lastValueEquals("NetworkConnectivity", "Wifi");
		features[Feature.Phone_NetConnection_Last_Wifi.ordinal()] = f;

		// Last Ringer
		f = this.categoricalFeatureExtractor.lastValueEquals("Ringer", "Normal");
		features[Feature.Phone_Ringer_Last_Normal.ordinal()] = f;
		f = this.categoricalFeatureExtractor.lastValueEquals("Ringer", "Silent");
		features[Feature.Phone_Ringer_Last_Silent.ordinal()] = f;
		f = this.categoricalFeatureExtractor.lastValueEquals("Ringer", "Vibrate");
		features[Feature.Phone_Ringer_Last_Vibrate.ordinal()] = f;

		// Last Screen
		f = this.categoricalFeatureExtractor.lastValueEquals("Screen", "Off");
		features[Feature.Phone_Screen_Last_Off.ordinal()] = f;
		f = this.categoricalFeatureExtractor.lastValueEquals("Screen", "On");
		features[Feature.Phone_Screen_Last_On.ordinal()] = f;
		f = this.categoricalFeatureExtractor.lastValueEquals("Screen", "Unlocked");
		features[Feature.Phone_Screen_Last_Unlocked.ordinal()] = f;

		// SDK min alive last
		f = numericFeatureExtractor.lastValue("AliveTime", Float.NaN);
		features[Feature.Phone_SDK_MinAlive_Last.ordinal()] = f;

		// SDK min alive last 60 min
		f = (float) numericFeatureExtractor.sumValuesInTimeWindow("AliveTime", 60);
		features[Feature.Phone_SDK_MinAlive_60.ordinal()] = f;

		// SDK times dead 60 min
		f = numericFeatureExtractor.numEventsInTimeWindow("AliveTime", 60);
		features[Feature.Phone_SDK_TimesDead_60.ordinal()] = f;

		// App count past 60 min
		f = this.categoricalFeatureExtractor.numEventsInTimeWindow("App2", 60);
		features[Feature.Usage_App_60_Count.ordinal()] = f;

		// App min since last
		f = this.categoricalFeatureExtractor.minutesSinceLastEvent(now, "App2");
		features[Feature.Usage_App_MinSinceLast.ordinal()] = f;

		// Last App is Launcher
		f = this.categoricalFeatureExtractor.lastValueStartsWith("App2", String.valueOf(SpecialPackageHandler.LAUNCHER_MASK));
		features[Feature.Usage_App_Last_Launcher.ordinal()] = f;

		// Battery drain last
		f = numericFeatureExtractor.lastValue("BattDrainB", Float.NaN);
		features[Feature.Usage_BattDrainB_Last.ordinal()] = f;
		f = (float) numericFeatureExtractor.quartileInTimeWindow("BattDrainB", 60, 50);
		features[Feature.Usage_BattDrainB_60_Q50.ordinal()] = f;
		f = (float) numericFeatureExtractor.madInTimeWindow("BattDrainB", minAgo);
		features[Feature.Usage_BattDrainB_D_Mad.ordinal()] = f;

		// Data last
		f = numericFeatureExtractor.lastValue("Rx", Float.NaN);
		features[Feature.Usage_Data_Rx_Last.ordinal()] = f;
		f = numericFeatureExtractor.lastValue("Tx", Float.NaN);
		features[Feature.Usage_Data_Tx_Last.ordinal()] = f;
		f = numericFeatureExtractor.lastValue("RxMob", Float.NaN);
		features[Feature.Usage_Data_RxMob_Last.ordinal()] = f;
		f = numericFeatureExtractor.lastValue("TxMob", Float.NaN);
		features[Feature.Usage_Data_TxMob_Last.ordinal()] = f;

		// Last NetConnection
		f = this.categoricalFeatureExtractor.timeSinceLastEventWithValue(now, "NetworkConnectivity", "Mobile");
		features[Feature.Usage_NetConnection_Mobile_MinSinceLast.ordinal()] = f;
		f = this.categoricalFeatureExtractor.timeSinceLastEventWithValue(now, "NetworkConnectivity", "NotConnected");
		features[Feature.Usage_NetConnection_None_MinSinceLast.ordinal()] = f;
		f = this.categoricalFeatureExtractor.timeSinceLastEventWithValue(now, "NetworkConnectivity", "Other");
		features[Feature.Usage_NetConnection_Other_MinSinceLast.ordinal()] = f;
		f = this.categoricalFeatureExtractor.timeSinceLastEventWithValue(now, "NetworkConnectivity", "Wifi");
		features[Feature.Usage_NetConnection_Wifi_MinSinceLast.ordinal()] = f;

		// Ringer min since last
		f = this.categoricalFeatureExtractor.minutesSinceLastEvent(now, "Ringer");
		features[Feature.Usage_Ringer_MinSinceChanged.ordinal()] = f;

		// Screen min since last
		f = this.categoricalFeatureExtractor.minutesSinceLastEvent(now, "Screen");
		features[Feature.Usage_Screen_MinSinceChanged.ordinal()] = f;
		
		// Last Screen On
		f = this.categoricalFeatureExtractor.timeSinceLastEventWithValue(now, "Screen", "On");
		features[Feature.Usage_Screen_On_MinSinceLast.ordinal()] = f;
		f = this.categoricalFeatureExtractor.timeSinceLastEventWithValue(now, "Screen", "Off");
		features[Feature.Usage_Screen_Off_MinSinceLast.ordinal()] = f;

		// Screen Unlocked today count / minSinceLast
		f = this.categoricalFeatureExtractor.numEventsInTimeWindowWithValue("Screen", "Unlocked", minAgo);
		features[Feature.Usage_Screen_Unlocked_D_Count.ordinal()] = f;
		f = this.categoricalFeatureExtractor.timeSinceLastEventWithValue(now, "Screen", "Unlocked");
		features[Feature.Usage_Screen_Unlocked_MinSinceLast.ordinal()] = f;

		// Screen Orientation count last 60 min
		f = this.categoricalFeatureExtractor.numEventsInTimeWindow("ScrOrient", 60);
		features[Feature.Usage_ScrOrient_60_Count.ordinal()] = f;
		}
	}

	@Override
	public long onSensorUpdated(JSONObject sensorEvent) {

		// A missing SensId or SensVal throws JSONException, which is logged below; listeners are
		// still notified afterwards.
		long now = System.currentTimeMillis();
		try {
			String id = sensorEvent.getString("SensId");
			Object val = sensorEvent.get("SensVal");

			try {
				// When SensVal is not a JSON object the raw value from get is kept.
				val = sensorEvent.getJSONObject("SensVal");
			} catch (JSONException je) {
				// ignore, means value is not object type
			}

			SNLog.v("FeatureExtractionManager", "onSensorUpdated() - " + Util.getTimeStringMySql(now) + ": '" + id + "' = '" + val + "'");
			onSensorUpdated(now, id, val);
		} catch (Exception e) {
			SNLog.e("FeatureExtractionManager", "Exception in onSensorUpdated()", e);
			SNLog.e("FeatureExtractionManager", "sensorEvent: " + sensorEvent);
		}
		// Runs whether or not processing succeeded; the array is not recomputed here.
		notifyListeners(features);

		// The returned time is the timestamp stored with the event, except for AliveTime, which
		// uses each entry's Start.
		return now;
	}

	/**
	 * Acc2, Data, Loc and SemLoc values must be JSONObject and AliveTime a JSONArray; any other
	 * type throws ClassCastException, which is caught below. BattDrainB, LightAlarm and AmbNoise
	 * are parsed from their string form, so non-numeric text throws NumberFormatException.
	 */
	void onSensorUpdated(long now, String id, Object val) {
	try {
		synchronized(this) {
			if (id.equals("Acc2")) {
				JSONObject value = (JSONObject) val;
				double avg = Double.NaN;
				// A missing Avg or Max is stored as NaN rather than rejecting the event.
				try { avg = value.getDouble("Avg"); } catch (JSONException e) { }
				double max = Double.NaN;
				try { max = value.getDouble("Max"); } catch (JSONException e) { }
				numericFeatureExtractor.addSensorEvent(now, "Acc2Avg", avg);
				numericFeatureExtractor.addSensorEvent(now, "Acc2Max", max);
			} else if (id.equals("App2")) {
				String packageName = val.toString();
				categoricalFeatureExtractor.addSensorEvent(now, id, packageName);
			} else if (id.equals("BattDrainB")) {
				double drainBattery = Double.parseDouble(val.toString());
				numericFeatureExtractor.addSensorEvent(now, id, drainBattery);
			} else if (id.equals("LightAlarm")) {
				double lightAlarm = Double.parseDouble(val.toString());
				numericFeatureExtractor.addSensorEvent(now, id, lightAlarm);
			} else if (id.equals("Loc")) {
				locationFeatureExtractor.addLocationEvent(now, (JSONObject) val);
			} else if (id.equals("NetworkConnectivity")){
				String netConn = val.toString();
				categoricalFeatureExtractor.addSensorEvent(now, id, netConn);
			} else if (id.equals("AmbNoise")) {
				double ambNoise = Double.parseDouble(val.toString());
				numericFeatureExtractor.addSensorEvent(now, id, ambNoise);
			} else if (id.equals("Ringer")) {
				String ringer = val.toString();
				categoricalFeatureExtractor.addSensorEvent(now, id, ringer);
			} else if (id.equals("Screen")) {
				String screen = val.toString();
				categoricalFeatureExtractor.addSensorEvent(now, id, screen);
			} else if (id.equals("ScrOrient")) {
				String scrOrient = val.toString();
				categoricalFeatureExtractor.addSensorEvent(now, id, scrOrient);
			} else if (id.equals("SemLoc")) {
				locationFeatureExtractor.addSemanticLocationEvent(now, (JSONObject) val);
			} else if (id.equals("Data")) {
				JSONObject value = (JSONObject) val;
				// All four keys are required; if one is missing, the values added before it stay
				// stored and the rest are skipped.
				double value1 = value.getDouble("Rx");
				numericFeatureExtractor.addSensorEvent(now, "Rx", value1);
				value1 = value.getDouble("Tx");
				numericFeatureExtractor.addSensorEvent(now, "Tx", value1);
				value1 = value.getDouble("RxMob");
				numericFeatureExtractor.addSensorEvent(now, "RxMob", value1);
				value1 = value.getDouble("TxMob");
				numericFeatureExtractor.addSensorEvent(now, "TxMob", value1);
			} else if (id.equals("AliveTime")) {
				if (val != null) {
					JSONArray aliveTimes = (JSONArray) val;
					// Each entry is recorded at its Start time with its Duration as the value; a
					// bad entry stops the loop and leaves earlier entries added.
					for (int i=0; i< aliveTimes.length(); ++i) {
						JSONObject aliveTime = aliveTimes.getJSONObject(i);
						long alive = aliveTime.getLong("Duration");
						long startTime = aliveTime.getLong("Start");
						numericFeatureExtractor.addSensorEvent(startTime, "AliveTime", alive);
					}
				}
			} else if (id.equals("SSID")) {
				String ssid = val.toString();
				categoricalFeatureExtractor.addSensorEvent(now, id, ssid);
			} else {
				SNLog.w("FeatureExtractionManager", "unprocessed update in onSensorUpdated( .., .., " + id + ", " + val + " )");
			}
		}
	} catch (Exception e) {
		SNLog.e("FeatureExtractionManager", e + " in onSensorUpdated( .., .., " + id + ", " + val + " )", e );
		// When this is reached through onSensorUpdated(JSONObject), the outer catch also catches
		// the RuntimeException, so the error is logged twice and listeners are still notified;
		// only direct callers see it propagate.
		if (debug) {
			throw new RuntimeException(e);
		}
	}
	}

	/**
	 * Receives the ground truth of the observed click action value should be 0 if distract action,
	 * 1 if positive action
	 * 
	 * @param value Observed value. 0 if distract action, 1 if positive action
	 */
	public void onGroundTruthObserved(int value) {
		// The value is checked before the lock is taken, so a rejected call leaves the history and
		// averages unchanged.
		if (value != 0 && value != 1) {
			throw new IllegalArgumentException("converted argument must be 0 or 1");
		}
		
		synchronized (this) {
		
			long now = System.currentTimeMillis();
	
			// add event
			this.numericFeatureExtractor.addSensorEvent(now, "PastActions", value);
	
			// update moving averages
			this.clickRateFast.update(value);
			this.clickRateSlow.update(value);
	
		}
	}
}
