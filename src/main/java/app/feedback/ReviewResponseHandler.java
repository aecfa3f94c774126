/*
 * Serves two separate callbacks behind one class: completion of an in-app review request for a
 * PreviewFragment, and a JSON network response for a FaceModelRunner. A successful review request
 * launches the review flow on the fragment's activity and hands its result to TargetedCallback on
 * the main thread. A failed request reports the failure and ends the flow. A network response is
 * routed by its keys to the owner's listener as an error, a server message, or a list of images
 * with the aligned image and face id.
 */
package app.feedback;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import app.ads.TextConverter;

import com.android.volley.Response;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import processing.FaceModelRunner;
import app.transport.store.TargetedCallback;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.PhotoRequestListener;
import app.callbacks.ServerMessageListener;

/**
 * The owner is held as Object and cast per callback: onComplete expects a PreviewFragment, onResponse a
 * FaceModelRunner; any other owner throws ClassCastException there.
 */
public final class ReviewResponseHandler implements OnCompleteListener<Object>, Response.Listener<Object> {
    public final Object owner;

    public ReviewResponseHandler(FaceModelRunner obj) {
        owner = obj;
    }

    public ReviewResponseHandler(PreviewFragment obj) {
        owner = obj;
    }

    @Override
    public void onComplete(Task requestResult) {
        final PreviewFragment fragment = (PreviewFragment) owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(requestResult, "requestResult");
        // getResult is read only on success. A failure goes straight to handleReviewFailure and
        // then finishReviewFlow, in that order.
        if (requestResult.isSuccessful()) {
            Object result = requestResult.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "requestResult.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            // A fragment no longer added cannot supply an activity. In that case the review info
            // is dropped and nothing further is called, not even finishReviewFlow.
            if (fragment.isAdded()) {
                Task launchReviewFlow = fragment.manager.getValue().launchReviewFlow(fragment.requireActivity(), reviewInfo);
                Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "manager.launchReviewFlow(\n                                                requireActivity(),\n                                                reviewInfo)");
                TargetedCallback cb = new TargetedCallback(fragment);
                // MAIN_THREAD makes TargetedCallback run on the main thread, whatever thread
                // finishes the flow.
                Executor executor = TaskExecutors.MAIN_THREAD;
                launchReviewFlow.addOnCompleteListener(executor, cb);
                return;
            }
            return;
        }
        fragment.handleReviewFailure();
        fragment.finishReviewFlow();
    }


    @Override
    public void onResponse(Object response) {
        try {
            final FaceModelRunner owner = (FaceModelRunner) this.owner;
            JSONObject theJsonObject = (JSONObject) response;
            Intrinsics.checkNotNullParameter(owner, "this$0");

            Log.d("MESAJLARIM",  Intrinsics.stringPlus("The response ", theJsonObject)  );

            // The error key wins over the others, so a response holding both error and
            // server_message takes this branch. Only the value NoInversionFile reaches the
            // listener; any other error value ends with no callback.
            if (theJsonObject.has("error")){

                if (Intrinsics.areEqual(theJsonObject.getString("error"), "NoInversionFile")){
                    PhotoRequestListener photoRequestListener = owner.listener;
                    String errormssg = theJsonObject.getString("error");
                    Intrinsics.checkNotNullExpressionValue(errormssg,"response.getString(\"error\")");
                    photoRequestListener.onError(errormssg);
                }

            } else if(theJsonObject.has("server_message")){
                JSONObject serverMessage = theJsonObject.getJSONObject("server_message");
                ServerMessageListener messageListener = owner.listener;
                String errormssg = serverMessage.getString("title");
                Intrinsics.checkNotNullExpressionValue(errormssg,"theJsonObject.getString(\"title\")");
                // Both title and description pass through TextConverter before being handed to
                // onServerMessage as a pair.
                String title = TextConverter.convert(errormssg);
                errormssg  = serverMessage.getString("description");
                Intrinsics.checkNotNullExpressionValue(errormssg,"theJsonObject.getString(\"description\")");
                String desc = TextConverter.convert(errormssg);
                messageListener.onServerMessage(title,desc);
            } else {
                // With neither key present, images, aligned_image and face_id are all required,
                // and a missing one throws JSONException.
                JSONArray imageArray = theJsonObject.getJSONArray("images");
                Intrinsics.checkNotNullExpressionValue(imageArray,"response.getJSONArray(\"images\")");
                Log.d("MESAJLARIM",  Intrinsics.stringPlus("Images Size ", imageArray.length()));
                ArrayList<String> parsed_imageArray = new ArrayList<>();
                int i = 0;
                int i_max = imageArray.length();
                if (i_max > 0){
                    // Copies the array in order. For example, ["a","b"] gives i 0 then 1 and stops
                    // when next_i reaches 2. An empty array skips the loop and passes an empty
                    // list.
                    do{
                        int next_i = i + 1;
                        String s = imageArray.length() > 0 ?
                                imageArray.getString(i) :
                                "";
                        parsed_imageArray.add(s);
                        if (next_i >= i_max){
                            break;
                        }
                        i = next_i;
                    } while (true);
                }

                PhotoRequestListener callback = owner.listener;
                String obj = theJsonObject.getString("aligned_image");
                Intrinsics.checkNotNullExpressionValue(obj,"response.getString(\"aligned_image\")");
                String obj2 = theJsonObject.getString("face_id");
                Intrinsics.checkNotNullExpressionValue(obj2,"response.getString(\"face_id\")");
                callback.onImagesReady(parsed_imageArray, obj, obj2);
            }
        } catch (JSONException e) {
            // The JSONException leaves onResponse unwrapped, so the caller receives it even though
            // the method declares none.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original exception is thrown unchanged. The return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }


}
