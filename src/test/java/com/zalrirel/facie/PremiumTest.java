package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.resources.BillingPreferences;

import billing.PurchaseRestorer;

import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.DialogFragments.PaymentProblemDialog;

import java.util.ArrayList;
import java.util.List;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Premium: purchases restored from Play (none here), the premium check, the payment-problem dialog. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void installKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void withoutPlayStoreRestoringLeavesTheUserUnpaid() {
        List<String> paymentProblems = new ArrayList<>();
        new PurchaseRestorer(app, paymentProblems::add).restore();
        shadowOf(Looper.getMainLooper()).idle();

        BillingPreferences preferences = new BillingPreferences(app);
        assertFalse(preferences.isPremium());
        assertFalse(preferences.isSubscribed());
        assertTrue(paymentProblems.isEmpty());
        assertFalse(Robolectric.buildActivity(PremiumActivity.class).get().isPremiumUser());
    }

    @Test
    public void premiumSetByTheTestIsWhatThePremiumCheckReads() {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).get();
        assertFalse(premium.isPremiumUser());
        new BillingPreferences(app).setPremium(true);
        assertTrue(premium.isPremiumUser());
    }

    @Test
    public void paymentProblemDialogOpensTheStoreSubscriptionPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentProblemDialog dialog = new PaymentProblemDialog();
        Bundle args = new Bundle();
        args.putString("subscriptionId", "facie_yearly");
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "paymentProblem");
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = dialog.requireView().findViewById(R.id.about_title);
        assertEquals(app.getString(R.string.payment_problem), title.getText().toString());
        Button ok = dialog.requireView().findViewById(R.id.about_action_button);
        ok.performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=facie_yearly&package=com.zalrirel.facie",
                started.getData().toString());
    }
}
