/*
 * Captures a DefaultAudioSink and an audio session id so that setting the id can be deferred until
 * run is invoked.
 */
package player;

import androidx.media2.exoplayer.external.audio.DefaultAudioSink;

public class AudioSinkRunnable implements Runnable {
    public final DefaultAudioSink sink;
    public final int value;
    
    public AudioSinkRunnable(DefaultAudioSink sink, int value) {
        this.sink = sink;
        this.value = value;
    }
    
    @Override
    public void run() {
        DefaultAudioSink sink = this.sink;
        int value = this.value;
        sink.setAudioSessionId(value);
    }
}
