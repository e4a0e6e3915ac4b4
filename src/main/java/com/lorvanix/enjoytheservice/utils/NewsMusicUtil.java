package com.lorvanix.enjoytheservice.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import com.lorvanix.enjoytheservice.config.Config;

import java.io.File;

/**
 * 语音消息：录音（M4A）与播放
 */
public class NewsMusicUtil {

    private static final String TAG = NewsMusicUtil.class.getSimpleName();

    /**
     * Told when a playback ends: it played to the end, failed, or was replaced by another one.
     * The chat list sets it to the row that is playing, to stop that row's animation.
     */
    public static OnPlayer onPlayer;

    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private String mRecordPath;
    private long mStartTime;
    private Long mTime;

    /**
     * Starts recording from the microphone into a new .m4a file (AAC in MPEG-4) in the app's
     * temporary directory. A recording still running is dropped first.
     */
    public void startRecord() throws Exception {
        releaseRecorder();
        File file = File.createTempFile("voice_", ".m4a");
        mRecordPath = file.getAbsolutePath();
        mTime = null;
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOutputFile(mRecordPath);
        mRecorder.prepare();
        mRecorder.start();
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Ends the recording. Returns the file's path, or null when nothing was recorded (no
     * recording running, or one too short to be written, whose file is then deleted). getTime()
     * then gives its length.
     */
    public String stopRecord() {
        if (mRecorder == null) {
            return null;
        }
        String path = mRecordPath;
        try {
            mRecorder.stop();
            mTime = System.currentTimeMillis() - mStartTime;
        } catch (Exception e) {
            // stop() throws when no audio came in, e.g. a tap shorter than a frame.
            Log.e(TAG, "录音失败", e);
            new File(path).delete();
            path = null;
        }
        releaseRecorder();
        return path;
    }

    /**
     * Length in ms of the last recording that stopRecord returned.
     */
    public Long getTime() {
        return mTime;
    }

    /**
     * Plays the voice message at this server path (start true), or stops the one playing (start
     * false). A new playback ends the one before it.
     */
    public void player(String serverPath, boolean start) throws Exception {
        endPlayback();
        if (!start) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setDataSource(Config.Url(serverPath));
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                endPlayback();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "播放失败 what=" + what + " extra=" + extra);
                endPlayback();
                return true;
            }
        });
        player.prepareAsync();
    }

    /**
     * Releases the recorder and the player; call it when the screen closes.
     */
    public void onDestroy() {
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (Exception e) {
                // Nothing was recorded.
            }
            releaseRecorder();
            if (mRecordPath != null) {
                new File(mRecordPath).delete();
            }
        }
        endPlayback();
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void endPlayback() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            if (onPlayer != null) {
                onPlayer.onPlayer();
            }
        }
    }

    public interface OnPlayer {
        void onPlayer();
    }
}
