/*
 * Reacts to a finished video encoding by launching a coroutine on the main dispatcher. That
 * coroutine runs VideoEncodedCoroutine with the fragment, share type and file stored at
 * construction.
 */
package app.listeners;

import app.ads.CoroutineBuilders;

import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;

import coroutines.MainDispatcherLoader;

import processing.VideoEncoder;

import java.io.File;

import app.share.ShareLayoutType;

public final class ShareFileCallback implements VideoEncoder.Listener {
    public final SaveShareFragment fragment;
    public final ShareLayoutType shareType;
    public final File file;

    public ShareFileCallback(SaveShareFragment fragment, ShareLayoutType shareType, File theFile) {
        this.fragment = fragment;
        this.shareType = shareType;
        this.file = theFile;
    }

    @Override
    public final void onFileReady(File file) {
        CoroutineBuilders.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), null, null, (scope, continuation) -> { new VideoEncodedCoroutine(this.fragment, this.shareType, this.file).run(); return kotlin.Unit.INSTANCE; }, 3, null);
    }
}
