/*
 * Turns camera requests into CameraRunnable tasks and runs them one message at a time against a
 * CameraThread held through a weak reference. Each public request wraps one CameraThread call in a
 * task under its own message id and passes it to postRunnable. Until message 128, which carries
 * setCameraSurface, has been handled, every other task is parked in pendingMessages. Handling 128
 * sets surfaceReady, sends MSG_I_INIT_ORIENTATION_EVENT_LISTENER and then a drain of the parked
 * tasks in order. Once quitThread or clearAll sets quitting, new requests are dropped.
 */
package cn.garmevio.camera2;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class CameraHandler extends Handler {

	//------------------ send msg to CameraThread ------------------
	public static final int MSG_I_REQUEST_VIEW					= 1;
	public static final int MSG_I_CANCEL_FOCUS					= 2;
	public static final int MSG_I_LOOP_FOCUS						= 3;
	public static final int MSG_I_RESUME_LOOP_FOCUS				= 4;
	public static final int MSG_I_INIT_ORIENTATION_EVENT_LISTENER = 5;
	public static final int MSG_I_QUIT_THREAD					= 16;
	public static final int MSG_I_WAIT_UNTIL_SURFACE_READY		= 17;
	public static final int MSG_I_RUNNABLE_TASK					= 32;
	//------------------ send msg to CameraThread ------------------

	private final boolean disabled = false;
	/**
	 * Weak so the handler does not keep the CameraThread alive. Once it is collected, or clearAll
	 * nulls this field, every message is ignored and handleMessageHasReturn returns false.
	 */
	private WeakReference<CameraThread> cameraRef;

	/**
	 * False until message 128 is handled. While false, postRunnable parks every task except 128.
	 */
	private boolean surfaceReady;
	/**
	 * Set by quitThread and clearAll and never reset afterwards, so from then on the handler
	 * accepts no new tasks.
	 */
	private boolean quitting;
	/**
	 * Created on the first parked task. It holds Messages that are never sent; only their obj is
	 * read when the list is drained.
	 */
	private ArrayList<Message> pendingMessages;

	/**
	 * Handler's no-argument constructor binds to the calling thread's Looper. This object must
	 * therefore be built on a thread that has one, and every task runs on that thread.
	 */
	public CameraHandler(CameraThread cameraThread) {
		cameraRef = new WeakReference<CameraThread>(cameraThread);
		quitting = false;
		surfaceReady = false;
	}

	public CameraThread getCamera() {
		return cameraRef == null ? null : cameraRef.get();
	}

	/**
	 * Messages already in the queue stay there. They are still delivered but do nothing, because
	 * getCamera now returns null.
	 */
	public void clearAll() {
		surfaceReady = false;
		quitting = true;
		if (pendingMessages != null) {
			pendingMessages.clear();
			pendingMessages = null;
		}
		cameraRef = null;
	}

	@Override
	public void handleMessage(Message msg) {
		handleMessageHasReturn(msg);
	}

	/**
	 * Returns true when a live CameraThread exists and the id is known, and false otherwise, so a
	 * caller can tell whether the message was consumed.
	 */
	public boolean handleMessageHasReturn(Message msg) {
		boolean ret = false;
		CameraThread camera = getCamera();
		if (camera != null) {
			int msgId = msg.what;
			switch (msgId) {
				case MSG_I_REQUEST_VIEW:
				case MSG_I_CANCEL_FOCUS:
				case MSG_I_LOOP_FOCUS:
				case MSG_I_RESUME_LOOP_FOCUS:
				case MSG_I_INIT_ORIENTATION_EVENT_LISTENER:
				// Internal ids are passed to the thread unchanged, including quit with its stop
				// and release flags in arg1 and arg2.
				case MSG_I_QUIT_THREAD: {
					camera.handleInternalMsg(msg);
					ret = true;
					break;
				}
				// Runs the parked tasks in the order they were added, directly on this thread,
				// without applying their requested delays. Entries whose obj is not a
				// CameraRunnable are skipped.
				case MSG_I_WAIT_UNTIL_SURFACE_READY: {
					if (pendingMessages != null && !pendingMessages.isEmpty()) {
						Iterator<Message> iter = pendingMessages.iterator();
						while (iter.hasNext()) {
							Message m = iter.next();
							if (m != null && m.obj != null && m.obj instanceof CameraRunnable) {
								CameraRunnable exe = (CameraRunnable) m.obj;
								exe.run(camera);
							}
						}
						pendingMessages.clear();
					}
					ret = true;
					break;
				}
				case MSG_I_RUNNABLE_TASK: {
					if (msg.obj != null && msg.obj instanceof CameraRunnable) {
						CameraRunnable exe = (CameraRunnable) msg.obj;
						exe.run(camera);
					}
					ret = true;
					break;
				}
				// Ids of the wrapped requests. Each simply runs its task against the camera.
				case 80:
				case 81:
				case 82:
				case 83:
				case 84:
				case 85:
				case 86:
				case 87:
				case 88:
				case 89:
				case 96:
				case 97:
				case 98:
				case 101:
				case 102:
				case 103:
				case 104:
				case 105:
				case 112:
				case 113:
				case 114:
				case 115:
				case 116:
				case 117:
				case 118:
				case 119:
				case 120:
				case 121:
				case 128:
				case 129:
				case 130:
				case 131:
				case 132:
				case 133:
				case 134: {
					if (msg.obj != null && msg.obj instanceof CameraRunnable) {
						CameraRunnable exe = (CameraRunnable) msg.obj;
						exe.run(camera);
					}
					// 128: the camera surface has been set, queued tasks may now run
					if (msgId == 128) {
						// The init message is sent before the drain message, so the thread handles
						// it before any parked task runs. Tasks posted after this point go
						// straight to the queue behind both messages.
						surfaceReady = true;
						sendEmptyMessage(MSG_I_INIT_ORIENTATION_EVENT_LISTENER);
						if (pendingMessages != null && !pendingMessages.isEmpty()) {
							sendEmptyMessage(MSG_I_WAIT_UNTIL_SURFACE_READY);
						}
					}
					ret = true;
					break;
				}
				default: {
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * Removes only ids 1 to 4. Wrapped tasks and quit messages stay queued.
	 */
	public void removeAllMsg() {
		removeMessages(MSG_I_REQUEST_VIEW);
		removeMessages(MSG_I_CANCEL_FOCUS);
		removeMessages(MSG_I_LOOP_FOCUS);
		removeMessages(MSG_I_RESUME_LOOP_FOCUS);
	}

	/**
	 * Decides where a task goes. A null task, or any task once quitting is set, is dropped. Before
	 * the surface is ready, any id other than 128 is parked; otherwise the task is sent after
	 * runDelay milliseconds. For example, sendMsg(task, 500) before the surface is ready parks the
	 * task and the 500 ms is lost, while after that point it runs about 500 ms later.
	 */
	private void postRunnable(int msgType, CameraRunnable exe, int runDelay) {
		if (quitting);
		if (exe != null && !quitting) {
			// 128 bypasses the parking because handling it is what sets surfaceReady. Parked, it
			// would leave every task waiting.
			if (!surfaceReady && msgType != 128) {
				if (pendingMessages == null) {
					pendingMessages = new ArrayList<Message>();
				}
				pendingMessages.add(this.obtainMessage(msgType, exe));
			} else {
				this.sendMessageDelayed(this.obtainMessage(msgType, exe), runDelay);
			}
		}
	}

	private void postRunnable(int msgType, CameraRunnable exe) {
		postRunnable(msgType, exe, 0);
	}

	/**
	 * Generic task path under MSG_I_RUNNABLE_TASK, subject to the same parking as the named
	 * requests.
	 */
	public void sendMsg(CameraRunnable exe, int delay) {
		postRunnable(MSG_I_RUNNABLE_TASK, exe, delay);
	}

	public void sendMsg(CameraRunnable exe) {
		postRunnable(MSG_I_RUNNABLE_TASK, exe, 0);
	}

	public void quitThread(boolean alsoRelease) {
		quitThread(true, alsoRelease);
	}

	/**
	 * quitting is set before the message is sent, so nothing posted after this call is accepted.
	 * Tasks already in the queue without a delay still run ahead of the quit. arg1 is 1 when stop
	 * is true, and arg2 is 1 when release is true; for example, quitThread(false) sends arg1 1 and
	 * arg2 0.
	 */
	public void quitThread(boolean stop, boolean release) {
		quitting = true;
		this.sendMessage(this.obtainMessage(MSG_I_QUIT_THREAD, stop? 1: 0, !release? 0: 1));
	}

	// other

	public void setCameraSurface(final CameraSurface obj) {
		// Ignored once surfaceReady is set or when obj is null.
		if (!surfaceReady && obj != null) {
			postRunnable(128, new CameraRunnable() {
				@Override
				void run(CameraThread camera) {
					camera.setCameraSurface(obj);
				}
			});
		}
	}

	public void openCamera() {
		postRunnable(80, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.openCamera();
			}
		});
	}
	public void openCamera(final int position) {
		postRunnable(81, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.openCamera(position);
			}
		});
	}
	public void reopenCamera() {
		postRunnable(82, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.reopenCamera();
			}
		});
	}
	public void switchCamera() {
		postRunnable(83, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.switchCamera();
			}
		});
	}
	public void setPreviewSize(final int ratioType, final int width, final int height) {
		postRunnable(84, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setPreviewSize(ratioType, width, height);
			}
		});
	}
	public void setPreviewSize(final int width, final int height) {
		postRunnable(85, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setPreviewSize(width, height);
			}
		});
	}
	public void setPictureSize(final int width, final int height) {
		postRunnable(87, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setPictureSize(width, height);
			}
		});
	}
	public void setPreviewAndPictureSize(final int width, final int height) {
		postRunnable(88, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setPreviewAndPictureSize(width, height);
			}
		});
	}
	/**
	 * The result is delivered on the handler's thread, not the caller's. A null callback just
	 * discards it.
	 */
	public void patchPreviewDegree(final ResultCallback<Integer> callback) {
		postRunnable(133, new CameraRunnable(callback) {
			@Override
			public void run(CameraThread camera) {
				int ret = camera.patchPreviewDegree();
				if (mResultCallback != null) {
					mResultCallback.onCallback(ret);
				}
			}
		});
	}
	public void patchPictureDegree(final ResultCallback<Integer> callback) {
		postRunnable(134, new CameraRunnable(callback) {
			@Override
			public void run(CameraThread camera) {
				int ret = camera.patchPictureDegree();
				if (mResultCallback != null) {
					mResultCallback.onCallback(ret);
				}
			}
		});
	}
	public void patchPreviewAndPictureDegree() {
		postRunnable(89, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.patchPreviewAndPictureDegree();
			}
		});
	}
	public void setPreviewOrientation(final int orientation) {
		postRunnable(96, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setPreviewOrientation(orientation);
			}
		});
	}
	public void setPictureOrientation(final int orientation) {
		postRunnable(97, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setPictureOrientation(orientation);
			}
		});
	}
	public void takePictureByType(final int type) {
		postRunnable(98, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.takePictureByType(type);
			}
		});
	}
	public void takePicture() {
		takePictureByType(0);
	}
	public void takeOnePicture() {
		takePictureByType(3);
	}
	public void takeOnePicture2() {
		takePictureByType(2);
	}
	public void onSurfaceViewCreate() {
		postRunnable(101, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.onSurfaceViewCreate();
			}
		});
	}
	public void onSurfaceViewChange() {
		postRunnable(102, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.onSurfaceViewChange();
			}
		});
	}
	public void onSurfaceViewDestroy() {
		postRunnable(103, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.onSurfaceViewDestroy();
			}
		});
	}
	public void setCameraZoomInOrOut(final int value) {
		postRunnable(104, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setCameraZoomInOrOut(value);
			}
		});
	}
	public void setCameraZoom(final int index) {
		postRunnable(105, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setCameraZoom(index);
			}
		});
	}
	public void setAutoFocus(final boolean value) {
		postRunnable(112, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setAutoFocus(value);
			}
		});
	}
	public void setAutoLoopFocus(final boolean value) {
		postRunnable(113, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setAutoLoopFocus(value);
			}
		});
	}
	public void setFocusAndMeteringArea(final float x, final float y, final float width, final float height) {
		setFocusAndMeteringArea(x, y, width, height, 1.0f);
	}
	public void setFocusAndMeteringArea(final float x, final float y, final float width, final float height, final float weight) {
		postRunnable(114, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setFocusAndMeteringArea(x, y, width, height, weight);
			}
		});
	}
	/**
	 * The event's fields are read when the task runs, not when this method is called.
	 */
	public void setFocusOnTouch(final MotionEvent event) {
		setFocusOnTouch(event, 1.0f);
	}
	public void setFocusOnTouch(final MotionEvent event, final float weight) {
		postRunnable(115, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setFocusOnTouch(event, weight);
			}
		});
	}
	public void justDoFocus() {
		postRunnable(116, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.justDoFocus();
			}
		});
	}
	public void autoFocus(final boolean setAFmode) {
		postRunnable(117, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.autoFocus(setAFmode);
			}
		});
	}
	public void setFlashMode(final String mode) {
		setFlashMode(mode, false);
	}
	public void setFlashMode(final String mode, final boolean usedInPreview) {
		postRunnable(118, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setFlashMode(mode, usedInPreview);
			}
		});
	}
	public void setAutoExposureLock(final boolean lock) {
		postRunnable(119, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setAutoExposureLock(lock);
			}
		});
	}
	/**
	 * Returns true at once, before the task runs and even when it is dropped, and the camera's own
	 * result is discarded. The callback form reports that result.
	 */
	public boolean setExposureValue(final int value) {
		postRunnable(120, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setExposureValue(value);
			}
		});
		return true;
	}

	/**
	 * Shares id 120 with the form above. The callback is cleared after its first call, so it fires
	 * at most once.
	 */
	public void setExposureValue(final int value, final ResultCallback<Boolean> callback) {
		postRunnable(120, new CameraRunnable(callback) {
			@Override
			public void run(CameraThread camera) {
				boolean ret = camera.setExposureValue(value);
				if (mResultCallback != null) {
					mResultCallback.onCallback(ret);
					mResultCallback = null;
				}
			}
		});
	}

	public void setSilenceOnTaken(final boolean enable) {
		postRunnable(132, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setSilenceOnTaken(enable);
			}
		});
	}
	public void setOrientationEventListenerEnable(final boolean enable) {
		postRunnable(121, new CameraRunnable() {
			@Override
			public void run(CameraThread camera) {
				camera.setOrientationEventListenerEnable(enable);
			}
		});
	}
}
