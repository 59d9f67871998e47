/*
 * Checks whether the microphone can record by opening a mono 16-bit 44.1 kHz AudioRecord, starting
 * it, reading one 2048-byte buffer and then releasing it. The static method uses no instance
 * state.
 */
package cn.garmevio.voice;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class RecordVoiceUtils
{
	private static final String TAG = RecordVoiceUtils.class.getName();

	private static final int READ_SIZE = 2048;

	// 录音设备交互频率
	private static final int mSimpleRate = 44100;

	private boolean mRecordVoiceEnable;

	public RecordVoiceUtils()
	{
		
	}
	
	/**
	 * 是否可以录音
	 *
	 * @return
	 */
	public static boolean isRecordVoiceEnable()
	{
		boolean canRecord = true;

		// 获取缓冲区大小
		int mMinBufferSize = AudioRecord.getMinBufferSize(mSimpleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		// The buffer is raised to at least READ_SIZE so the single read below fits. For example, a
		// minimum of 1024 becomes 2048, and a negative error code from getMinBufferSize also
		// becomes 2048.
		if (mMinBufferSize < READ_SIZE)
		{
			mMinBufferSize = READ_SIZE;
		}

		// 初始化音频录制器
		AudioRecord mRecordecordInstance = null;
		try
		{
			mRecordecordInstance = new AudioRecord(MediaRecorder.AudioSource.MIC,
					mSimpleRate,
					AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT,
					mMinBufferSize);
			if (mRecordecordInstance != null)
			{
				mRecordecordInstance.startRecording();
			}

			canRecord = true;
		}
		catch (IllegalStateException e)
		{
			// startRecording throws IllegalStateException when the recorder failed to initialise,
			// which marks the device as unable to record.
			canRecord = false;
			e.printStackTrace();
		}

		// 如果录制器初始化成功，继续下面的操作
		if (canRecord)
		{
			if (mRecordecordInstance != null)
			{
				// 读取录音数据
				byte[] mTempBuffer = new byte[READ_SIZE];
				int samples = mRecordecordInstance.read(mTempBuffer, 0, READ_SIZE);
				// A read that returns zero or any negative error code counts as a failure here.
				if (samples <= 0)
				{
					canRecord = false;
				}
			}
			else
			{
				canRecord = false;
			}
		}

		// 释放资源
		if (mRecordecordInstance != null)
		{
			try
			{
				// Release runs on success and on failure, so the probe never keeps the microphone.
				mRecordecordInstance.release();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return canRecord;
	}
}
