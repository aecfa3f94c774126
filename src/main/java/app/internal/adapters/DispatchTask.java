/*
 * Packs one of five deferred calls into a Runnable. Each constructor stores its two arguments in
 * first and second and fixes kind, and run() switches on kind to cast them back and make that
 * call. Kind 0 delivers a queued message to a player, kind 1 passes decoder counters to a
 * dispatcher, and kind 2 finishes a sign-in step and reports its outcome. Kind 3 reads a static
 * value, and any other kind hands an ad payload to a listener. The fields are final, so a task is
 * complete once built and can be run later on another thread.
 */
package app.internal.adapters;

import android.os.RemoteException;
import android.util.Log;

import androidx.media2.exoplayer.external.ExoPlaybackException;

import app.ads.AdListenerProxy;
import app.ads.AdStatics;
import app.ads.AdUtil;
import app.ads.RemoteWrapper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.util.Objects;
import java.util.Set;

public final class DispatchTask implements Runnable {

    public final Object first;

    public final Object second;

    /**
     * Picks the branch in run(). Each branch casts first and second to fixed types, so a kind that
     * does not match the stored objects ends in a ClassCastException.
     */
    public final int kind;

    public DispatchTask(final IntroFragment binding, final QueuedMessage descriptor) {
        this.kind = 0;
        this.first = binding;
        this.second = descriptor;
    }

    public DispatchTask(
            final androidx.media2.exoplayer.external.video.a_2.a_3 eventDispatcher,
            final decoder.DecoderStats decoderCounters) {
        this.kind = 1;
        this.first = eventDispatcher;
        this.second = decoderCounters;
    }

    public DispatchTask(final com.google.android.gms.internal.ads.s_2 future, final String description) {
        this.kind = 3;
        this.first = future;
        this.second = description;
    }

    /**
     * This constructor and the sign-in one store their first parameter in second and their second
     * parameter in first. run() reads the fields back in that same swapped order.
     */
    public DispatchTask(com.google.android.gms.internal.ads.f0_2 data, payload.AdPayload value) {
        this.kind = 4;
        this.second = data;
        this.first = value;
    }

    public DispatchTask(signin.SignInFlow flow, zak resultGuaranteed) {
        this.kind = 2;
        this.second = flow;
        this.first = resultGuaranteed;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                IntroFragment player = (IntroFragment) first;
                QueuedMessage message = (QueuedMessage) second;
                Objects.requireNonNull(player);
                // A delivery failure is logged and rethrown unchecked, so it surfaces on whichever
                // thread runs this task rather than being dropped.
                try {
                    player.deliverMessage(message);
                } catch (ExoPlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                break;
            case 1:
                androidx.media2.exoplayer.external.video.a_2.a_3 dispatcher = (androidx.media2.exoplayer.external.video.a_2.a_3) first;
                decoder.DecoderStats counters = (decoder.DecoderStats) second;
                Objects.requireNonNull(dispatcher);
                // Empty block: only takes the counters' lock before passing them on.
                synchronized (counters) {
                }
                dispatcher.b.u(counters);
                break;
            case 2:
                // Whatever the outcome, each path through this case reports to the flow's callback
                // or hands it the accessor, then disconnects the flow's client.
                signin.SignInFlow flow = (signin.SignInFlow) second;
                zak resultGuar = (zak) first;
                Api.AbstractClientBuilder<? extends auth.AuthClient, auth.AuthOptions> builder =
                        signin.SignInFlow.clientBuilder;
                // The outer result is checked first. The resolve-account response is read only
                // when it succeeds, and that response's own result then decides the outcome.
                ConnectionResult connResult = resultGuar.zaa();
                if (connResult.isSuccess()) {
                    zav resolveAccountResp = resultGuar.zab();
                    Objects.requireNonNull(resolveAccountResp, "null reference");
                    connResult = resolveAccountResp.zab();
                    if (connResult.isSuccess()) {
                        signin.SignInCallback callback = flow.callback;
                        IAccountAccessor accountAccessor = resolveAccountResp.zaa();
                        Set<Scope> scopes = flow.scopes;
                        signin.ConnectionCallback connection = (signin.ConnectionCallback) callback;
                        // The accessor and the scopes must both be present. They are stored on the
                        // callback even when it is not connected yet, and the service is requested
                        // now only if a connection already exists.
                        if (accountAccessor != null && scopes != null) {
                            connection.accountAccessor = accountAccessor;
                            connection.requestedScopes = scopes;
                            if (connection.connected) {
                                connection.apiClient.requestService(accountAccessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess",
                                    new Exception());
                            // A missing accessor or scope set is reported as a failure with status
                            // code 4.
                            connection.reportFailure(new ConnectionResult(4));
                        }
                    } else {
                        String resultText = String.valueOf(connResult);
                        // The initial capacity is the 48-character prefix plus the result text, so
                        // the builder never has to grow.
                        Log.wtf(
                                "SignInCoordinator",
                                new StringBuilder(resultText.length() + 48)
                                        .append("Sign-in succeeded with resolve account failure: ").append(resultText)
                                        .toString(),
                                new Exception());
                        ((signin.ConnectionCallback) flow.callback).reportFailure(connResult);
                    }
                } else {
                    ((signin.ConnectionCallback) flow.callback).reportFailure(connResult);
                }
                ((client.RemoteClient) flow.client).disconnect();
                break;
            case 3:
                // Only reads the static value.
                int status = AdStatics.status;
                break;
            default:
                com.google.android.gms.internal.ads.f0_2 holder = (com.google.android.gms.internal.ads.f0_2) second;
                try {
                    ((AdListenerProxy) holder.t).deliver(RemoteWrapper.wrap((payload.AdPayload) first));
                } catch (RemoteException e) {
                    // A remote failure is only logged. The task returns normally and the payload
                    // is not delivered again.
                    AdUtil.logWarningWithCaller("#007 Could not call remote method.", e);
                }
                break;
        }
    }
}
