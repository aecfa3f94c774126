package com.google.android.play.core.tasks;

/** Play Core's OnCompleteListener under the short name the review callbacks use: a = onComplete. */
public interface a_2 extends OnCompleteListener<Object> {
    void a(Task task);

    @Override
    default void onComplete(Task<Object> task) {
        a(task);
    }
}
