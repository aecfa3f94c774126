package app.ui;

import com.google.android.exoplayer2.Format;

/**
 * This has a single abstract method, so callers may supply a lambda.
 */
public interface FormatLabeler {

  /**
   * Returns a label for a format.
   *
   * @param format The format.
   * @return The label.
   */
  String formatLabel(Format format);
}
