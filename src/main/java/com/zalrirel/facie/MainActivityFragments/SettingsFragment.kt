/*
 * Builds the settings screen: it inflates the layout, gathers its views into a ResultsBinding,
 * attaches a click listener to each row and to the footer, and shows the app's version name. The
 * binding exists only from onCreateView to onDestroyView. onViewCreated relies on it being set,
 * because every access uses !!. The logger and the purchase-restoring helper are created lazily,
 * so the fragment must be attached when either is first read.
 */
package com.zalrirel.facie.MainActivityFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.zalrirel.facie.R

import app.actions.ClickActionListener
import app.binding.ResultsBinding
import app.clicks.NavigationClickListener
import app.ui.ClickDispatcher
import app.ui.OnboardingClickDispatcher
import controls.CardClickListener
import controls.ContainerClickListener
import ads.controls.MultiClickListener
import ads.controls.SettingsRateClickListener
import billing.PurchaseRestorer
import analytics.AnalyticsLogger

class SettingsFragment : Fragment() {
    /**
     * Created on first read, not at construction, because requireContext throws before the
     * fragment is attached.
     */
    val analyticsLogger by lazy {
        AnalyticsLogger(requireContext())
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Kept as a Lazy object rather than a delegate. The PurchaseRestorer, with its
     * PaymentProblemListener bound to this fragment, is built only when adapterLazy.value is first
     * read, and that read needs an attached context.
     */
    val adapterLazy = lazy {
        PurchaseRestorer(
            requireContext(),
            PaymentProblemListener(this)
        )
    }

    /**
     * Non-null only while the view exists. It is cleared in onDestroyView so the fragment holds no
     * views after they are torn down.
     */
    var binding: ResultsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. Views
        // fetched with requiredView stop creation when missing, while the three tick views and
        // guideline18 use plain findViewById and may be passed as null.
        binding = ResultsBinding(
            view as ConstraintLayout,
            requiredView(view, R.id.action_arrow),
            requiredView(view, R.id.app_card),
            requiredView(view, R.id.appCompatImageView2),
            requiredView(view, R.id.back_button),
            requiredView(view, R.id.facie_pro),
            requiredView(view, R.id.first_row),
            view.findViewById(R.id.first_row_tick),
            requiredView(view, R.id.guideline12),
            requiredView(view, R.id.guideline13),
            view.findViewById(R.id.guideline18),
            requiredView(view, R.id.legal_card),
            requiredView(view, R.id.legal_identifier),
            requiredView(view, R.id.privacy_img),
            requiredView(view, R.id.privacy_policy_line),
            requiredView(view, R.id.rate_img),
            requiredView(view, R.id.rate_line),
            requiredView(view, R.id.recommend_img),
            requiredView(view, R.id.recommend_line),
            requiredView(view, R.id.restore_purchase_img),
            requiredView(view, R.id.restore_purchase_line),
            requiredView(view, R.id.review_img),
            requiredView(view, R.id.review_line),
            requiredView(view, R.id.second_row),
            view.findViewById(R.id.second_row_tick),
            requiredView(view, R.id.settings_toolbar),
            requiredView(view, R.id.start_identfier),
            requiredView(view, R.id.terms_img),
            requiredView(view, R.id.terms_line),
            requiredView(view, R.id.third_row),
            view.findViewById(R.id.third_row_tick),
            requiredView(view, R.id.top_bar),
            requiredView(view, R.id.version),
        )

        return binding!!.root
    }

    // Looks up a view the layout must contain and fails with its resource name when it is absent
    private fun <T : View> requiredView(root: View, id: Int): T =
        root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener receives this fragment so it can act on it when its view is clicked. They
        // are attached here because onCreateView has already set binding.
        binding!!.backButton.setOnClickListener(ClickActionListener(this))
        binding!!.cardView.setOnClickListener(CardClickListener(this))
        binding!!.containerThree.setOnClickListener(ContainerClickListener(this))
        binding!!.containerTwo.setOnClickListener(SettingsRateClickListener(this))
        binding!!.containerFive.setOnClickListener(MultiClickListener(this))
        binding!!.containerFour.setOnClickListener(NavigationClickListener(this))
        binding!!.containerOne.setOnClickListener(ClickDispatcher(this))
        // OnboardingClickDispatcher'ı footer butonuna bağla
        binding!!.footer.setOnClickListener(OnboardingClickDispatcher(this))

        // Formats the version_name string with this package's versionName. The safe calls pass
        // null to getString when packageManager or the package info is null.
        binding!!.titleText.text = requireContext().run {
            getString(
                R.string.version_name,
                packageManager?.getPackageInfo(packageName, 0)?.versionName
            )
        }


    }
}
