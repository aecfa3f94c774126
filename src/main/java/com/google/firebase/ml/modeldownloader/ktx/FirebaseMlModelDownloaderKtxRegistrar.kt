package com.google.firebase.ml.modeldownloader.ktx

import qh.g_2
import uf.c_2
import uf.h_2

class FirebaseMlModelDownloaderKtxRegistrar : h_2 {
  /**
   * Returns exactly one component, made from the name and version strings below.
   */
  override fun getComponents(): List<c_2<*>> =
    listOf(
      g_2.a(
        "firebase-ml-modeldownloader-ktx",
        "24.0.0"
      )
    )
}
