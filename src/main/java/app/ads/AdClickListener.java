package app.ads;

/**
 * An interface for a listener that will be called when an ad has been clicked.
 */
public interface AdClickListener {

    void onAdClicked();

}
