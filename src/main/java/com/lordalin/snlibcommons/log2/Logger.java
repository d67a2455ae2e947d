/*
 * Keeps a persistent queue of JSON log messages and uploads it in batches. Callers get a
 * process-wide instance from getLogger(), then log() wraps each payload with a fresh counter id,
 * adds it to the queue and rewrites the queue file. A later call to spawnUploadThread() or
 * uploadSync() posts the queue in batches through LogUploader and drops each batch once it is
 * accepted. The queue is saved to app storage after every change so that unsent messages outlive
 * the process, and the counters are kept in shared preferences.
 */
package com.lordalin.snlibcommons.log2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.Util;
import com.lordalin.snlibcommons.UuidGen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Logger {

	/**
	 * When true, adds verbose logging, uploads even a queue below minMessages, and ignores the
	 * Wi-Fi-only setting.
	 */
	public static boolean debug = false;

	/**
	 * SimpleDateFormat is not thread-safe, so formatDate() locks on this shared instance.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

	private static volatile Logger instance;
	private static final String storePath = "/store";
	private LogUploader uploader;
	private volatile Thread uploadThread;

	// shared preferences, used for storing locId and other settings
	private SharedPreferences preferences;
	/**
	 * Read from the "upload_on_wifi_only" preference; uploadSync() passes it to uploadMessages().
	 */
	private boolean uploadOnWifiOnly = false;

	private final Object locIdLock = new Object();
	private final Object uploadLock = new Object();

	/**
	 * Largest number of messages sent in one POST.
	 */
	private int batchSize = 100;
	/**
	 * uploadSync() skips uploading while fewer messages than this are waiting, unless it is
	 * overridden.
	 */
	private int minMessages = 1;

	private String packageName;
	private int appVersion;
	private final LogMessageQueue messageQueue;
	private ConnectivityManager connectivityManager;

	private File queueFile;
	private File tempQueueFile;

	private Logger(Context context) {
		preferences = Util.getLibSharedPreferences(context);

		uploadOnWifiOnly = preferences.getBoolean("upload_on_wifi_only", false);
		packageName = context.getPackageName();

		appVersion = Util.getApplicationVersion(context);
		File fileDir = context.getApplicationContext().getFilesDir();
		fileDir.mkdirs();
		queueFile = new File(fileDir, "LogMessageQueue.obj");
		tempQueueFile = new File(fileDir, "LogMessageQueueTemp.obj");
		messageQueue = loadQueue();
		uploader = new LogUploader();
		uploader.licenseToken = preferences.getString("license_token", null);
		uploader.packageName = context.getPackageName();
		// Writes the queue file right away, so it exists before the first log(); log() only queues
		// a message when that file exists.
		serializeQueue();
	}

	/**
	 * Double-checked locking on a volatile field, so the constructor runs once. The context of the
	 * first caller sets the package, version and file paths for every later caller.
	 */
	public static Logger getLogger(Context context) {
		if (instance == null) {
			synchronized (Logger.class) {
				if (instance == null) {
					instance = new Logger(context);
				}
			}
		}

		return instance;
	}

	private static String formatDate(Date date) {
		synchronized (dateFormat) {
			return dateFormat.format(date);
		}
	}

	/**
	 * Takes a new id even if the message is then dropped, and returns it so the caller can match
	 * the entry later.
	 */
	public long log(String type, String jsonpayload) {
		long locId = nextLocId();
		log(type, jsonpayload, locId);
		return locId;
	}

	/**
	 * Builds an EXCEPTION payload with the stack trace, the time and details about the device and
	 * app, then queues it under the given type. Returns the new id, or -1 if the JSON could not be
	 * built.
	 */
	public long logException(String type, Exception e) {
		try {
			JSONObject payload = new JSONObject();
			payload.put("type", "EXCEPTION");

			payload.put("json_version", 4);
			payload.put("stack_trace", Log.getStackTraceString(e));
			payload.put("date", formatDate(new Date()));
			payload.put("device_id", UuidGen.getUniqueId(null, preferences));
			payload.put("platform", "android");
			if (preferences.contains("ad_tracking_enabled")) {
				payload.put("ad_tracking_enabled", preferences.getBoolean("ad_tracking_enabled", false));
			}
			payload.put("client_id", preferences.getString("client_user_id", ""));

			String model = Build.MODEL;
			// Adds the maker in front unless the model already starts with it: a maker "Google"
			// and model "Pixel 5" give "Google Pixel 5".
			payload.put("phone_model", (model.startsWith(Build.MANUFACTURER)) ? model : Build.MANUFACTURER + " " + model);
			payload.put("android_sdk_version", Build.VERSION.SDK_INT);
			payload.put("app_package", packageName);
			payload.put("app_version", appVersion);
			payload.put("sdk_build_date", Util.getSdkBuildDate());

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				payload.put("supported_abis", Arrays.toString(Build.SUPPORTED_ABIS));
			} else {
				payload.put("supported_abis", Build.CPU_ABI);
			}

			return log(type, payload.toString());

		} catch (JSONException e2) {
			SNLog.e("Logger", "Exception when logging exception'" + type + "': '" + e + "'", e2);
		}

		return -1;
	}

	/**
	 * @param firebaseToken the firebase token
	 */
	public long logFirebaseToken(String type, String firebaseToken, Context context) {
		try {
			JSONObject payload = new JSONObject();
			payload.put("type", "PUSH_TOKEN");

			payload.put("token", firebaseToken);
			payload.put("token_provider", "firebase");
			payload.put("json_version", 3);
			payload.put("date", formatDate(new Date()));
			payload.put("device_id", UuidGen.getUniqueId(context, preferences));
			payload.put("platform", "android");
			if (preferences.contains("ad_tracking_enabled")) {
				payload.put("ad_tracking_enabled", preferences.getBoolean("ad_tracking_enabled", false));
			}
			payload.put("client_id", preferences.getString("client_user_id", ""));

			String model = Build.MODEL;
			payload.put("phone_model", (model.startsWith(Build.MANUFACTURER)) ? model : Build.MANUFACTURER + " " + model);
			payload.put("android_sdk_version", Build.VERSION.SDK_INT);
			payload.put("app_package", packageName);
			payload.put("app_version", appVersion);
			payload.put("sdk_build_date", Util.getSdkBuildDate());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				payload.put("supported_abis", Arrays.toString(Build.SUPPORTED_ABIS));
			} else {
				payload.put("supported_abis", Build.CPU_ABI);
			}

			return log(type, payload.toString());

		} catch (JSONException e) {
			SNLog.e("Logger", "Exception when logging firebase token '" + type + "': '" + firebaseToken + "'");
		}

		return -1;
	}

	/**
	 * @param token the gcm token
	 */
	public long logGCMToken(String type, String token, Context context) {
		try {
			JSONObject payload = new JSONObject();
			payload.put("type", "PUSH_TOKEN");

			payload.put("token", token);
			payload.put("token_provider", "gcm");
			payload.put("json_version", 3);
			payload.put("date", formatDate(new Date()));
			payload.put("device_id", UuidGen.getUniqueId(context, preferences));
			payload.put("platform", "android");
			if (preferences.contains("ad_tracking_enabled")) {
				payload.put("ad_tracking_enabled", preferences.getBoolean("ad_tracking_enabled", false));
			}
			payload.put("client_id", preferences.getString("client_user_id", ""));

			String model = Build.MODEL;
			payload.put("phone_model", (model.startsWith(Build.MANUFACTURER)) ? model : Build.MANUFACTURER + " " + model);
			payload.put("android_sdk_version", Build.VERSION.SDK_INT);
			payload.put("app_package", packageName);
			payload.put("app_version", appVersion);
			payload.put("sdk_build_date", Util.getSdkBuildDate());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				payload.put("supported_abis", Arrays.toString(Build.SUPPORTED_ABIS));
			} else {
				payload.put("supported_abis", Build.CPU_ABI);
			}

			return log(type, payload.toString());

		} catch (JSONException e) {
			SNLog.e("Logger", "Exception when logging GCM token '" + type + "': '" + token + "'");
		}

		return -1;
	}

	/**
	 * Drops the message with a warning once the queue file has reached 2097152 bytes (2 MiB),
	 * which caps how much is stored on disk. Every exception is caught and logged, so callers
	 * never see a failure here.
	 */
	public synchronized void log(String type, String jsonpayload, long locId) {
		try {
			SNLog.v("Logger", "log file size: " + queueFile.length());
			if (messageQueue != null && queueFile.exists() && queueFile.length() < 2097152L) {
				LogMessage logMessage = new LogMessage(locId, type, jsonpayload);

				synchronized (messageQueue) {
					messageQueue.queue(logMessage);
				}
				if (debug) {
					SNLog.v("Logger", messageQueue.size() + " messages queued");
				}
				// Saves the whole queue after each message, so a crash right after this call loses
				// nothing that was queued.
				serializeQueue();
			} else {
				SNLog.w("Logger", queueFile + " size has exceeded maximum - not queuing latest message");
			}
		} catch (Exception e) {
			SNLog.e("Logger", "Exception when logging '" + type + "': '" + jsonpayload + "'", e);
		}
	}

	/**
	 * Spawns a new Thread which calls uploadSync().
	 */
	public void spawnUploadThread(final Context context, final boolean overrideMinMessages) {
		// Holding uploadLock allows at most one upload thread at a time. The thread sets
		// uploadThread back to null when it finishes, so a later call can start a new one; while
		// one is running, calls only log and return.
		synchronized (uploadLock) {
			if (uploadThread == null) {
				try {
					Runnable uploadRunnable = new Runnable() {
						@Override
						public void run() {
							uploadSync(context, overrideMinMessages);
							uploadThread = null;
						}
					};
					uploadThread = new Thread(uploadRunnable);
					uploadThread.start();
				} catch (Exception e) {
					logException("EXCEPTION", e);
					Runnable uploadRunnable = new Runnable() {
						@Override
						public void run() {
							uploadSync(context, overrideMinMessages);
							uploadThread = null;
						}
					};
					uploadThread = new Thread(uploadRunnable);
					uploadThread.start();
				}
			} else {
				if (debug) {
					SNLog.i("Logger", "upload thread was already existing");
				}
				if (debug) {
					SNLog.i("Logger", "uploadSync thread was already existing");
				}
			}
		}
	}

	/**
	 * Clears the queue in memory and then saves it, so the empty queue also replaces the file on
	 * disk.
	 */
	public void clearMessageQueue() {
		if (debug) {
			SNLog.i("Logger", "clearing message queue");
		}
		messageQueue.clear();
		serializeQueue();
	}

	private void saveQueue() {
		serializeQueue();
	}

	/**
	 * Will upload messages synchronously.
	 */
	public void uploadSync(Context context, final boolean overrideMinMessages) {
		try {
			synchronized (messageQueue) {
				SNLog.d("Logger", "uploadSync( overrideMinMessages == " + overrideMinMessages + " ) " + messageQueue.size()
						+ " messages to " + storePath);
				saveQueue();

				// With minMessages 1, any queue that is not empty is enough.
				boolean minMessageLimitReached = messageQueue.size() > 0
						&& (messageQueue.size() >= minMessages || overrideMinMessages || debug);

				if (!minMessageLimitReached) {
					SNLog.d("Logger", "too few messages waiting: " + messageQueue.size());
					return;
				}
			}

			uploadMessages(context, uploadOnWifiOnly);

		} catch (Exception e) {
			SNLog.e("Logger", "Exception in uploadSync()", e);
		}
	}

	/**
	 * Sends batches until the queue is empty or a POST fails. Unsent messages stay queued for the
	 * next call. For example, 250 messages go out as 100, 100 and 50, and if the second POST
	 * fails, 150 remain.
	 */
	private void uploadMessages(Context context, boolean uploadOnWifiOnly) throws Exception {
		boolean isRequestSuccessful = true;
		int uploadedMessages = 0;

		// Uploading is blocked only when uploadOnWifiOnly is set, debug is off and Wi-Fi is not
		// connected.
		boolean canUploadMessages = uploadOnWifiOnly && !debug && !isWifiConnected(context) ? false : true;

		while (isRequestSuccessful && canUploadMessages && messageQueue.hasMoreMessages()) {
			// Only peeks at the batch, so messages are removed only after the server accepts them.
			List<LogMessage> messages = messageQueue.peekFromBeginning(batchSize);
			isRequestSuccessful = postMessages(context, messages);
			if (isRequestSuccessful) {
				// only delete messages from log file if the request was successful
				LogMessage lastMessage = messageQueue.deleteFromBeginning(messages.size());
				// A null result means nothing was deleted, so the same batch would be sent
				// forever; throwing ends the loop, and uploadSync() logs the error.
				if (lastMessage == null) {
					throw new RuntimeException(
							"Log messages were not deleted - throwing Exception to avoid being stuck in endless uploading");
				}
				long locId = lastMessage.locId;
				SharedPreferences.Editor editor = preferences.edit();
				editor.putLong("Logger_loc_id_posted", locId);
				editor.commit();
				uploadedMessages += messages.size();
			}
		}
		SNLog.i("Logger", "uploaded " + uploadedMessages + " messages to " + storePath);

		if (!isRequestSuccessful)
			SNLog.i("Logger", "uploadSync terminated: POST request not successful");

		if (!isWifiConnected(context))
			SNLog.i("Logger", "uploadSync terminated: no WiFi connection");

		if (messageQueue.hasMoreMessages())
			SNLog.i("Logger", "uploadSync terminated: but still more messages in queue");

		// Saves the queue after the upload, so the file matches the messages that are still
		// unsent.
		serializeQueue();
	}

	/**
	 * @return true, if the uploader reported a successful post, else false
	 */
	private boolean postMessages(Context context, List<LogMessage> messageList) throws JSONException {
		boolean isSuccessful = uploader.post(context, messageList);

		if (isSuccessful) {
			long locId = messageList.get(messageList.size() - 1).locId;
			SharedPreferences.Editor editor = preferences.edit();
			editor.putLong("Logger_loc_id_posted", locId);
			editor.commit();
		}
		return isSuccessful;
	}

	/**
	 * Increments and persists the location id counter.
	 *
	 * @return the new location id
	 */
	private long nextLocId() {
		synchronized (locIdLock) {
			long locId = preferences.getLong("Logger_loc_id", 100) + 1;
			SharedPreferences.Editor editor = preferences.edit();
			editor.putLong("Logger_loc_id", locId);
			editor.commit();
			return locId;
		}
	}

	/**
	 * The ConnectivityManager is fetched once and cached. Returns false when there is no active
	 * network, or when the active one is not Wi-Fi or is neither connected nor connecting.
	 */
	private boolean isWifiConnected(Context context) {
		if (connectivityManager == null)
			connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		boolean isConnectedOrConnecting = false;
		boolean isWifi = false;
		if (activeNetwork != null) {
			isConnectedOrConnecting = activeNetwork.isConnectedOrConnecting();
			isWifi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
		}
		return isConnectedOrConnecting && isWifi;
	}

	/**
	 * Writes the queue to the temp file while holding its lock, then renames the temp file over
	 * queueFile. If writing throws, queueFile keeps its last good contents. The result of the
	 * rename is only logged, and exceptions are swallowed.
	 */
	private void serializeQueue() {
		try {
			synchronized (messageQueue) {
				FileOutputStream fos = new FileOutputStream(tempQueueFile);
				try {
					ObjectOutputStream os = new ObjectOutputStream(fos);
					os.writeObject(messageQueue);
					os.close();
				} finally {
					fos.close();
				}
			}

			boolean success = tempQueueFile.renameTo(queueFile);

			if (debug) {
				SNLog.v("Logger", "serialized " + messageQueue.size() + " events to SD card: " + queueFile + ", success == "
						+ success);
			}
		} catch (Exception e) {
			SNLog.e("Logger", "Exception in serializeLogMessageQueue()", e);
		}
	}

	/**
	 * Returns the saved queue, or a new empty one if the file is missing or empty, or if reading
	 * it fails. A read error is also logged and passed to logException().
	 */
	private LogMessageQueue loadQueue() {
		try {
			if (queueFile.exists()) {
				FileInputStream fis = new FileInputStream(queueFile);
				LogMessageQueue lm;
				try {
					ObjectInputStream os = new ObjectInputStream(fis);
					lm = (LogMessageQueue) os.readObject();
					os.close();
				} finally {
					fis.close();
				}
				if (debug) {
					SNLog.v("Logger", "deserialized " + lm.size() + " events from SD card: " + queueFile);
				}

				return lm == null ? new LogMessageQueue() : lm;
			}

		} catch (Exception e) {
			SNLog.e("Logger", "Exception in serializeLogMessageQueue()", e);
			logException("LOGGER_ERROR", e);
		}

		return new LogMessageQueue();
	}
}
