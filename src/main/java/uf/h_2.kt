package uf

/** Firebase's ComponentRegistrar under the short name the model-downloader registrar uses. */
typealias h_2 = com.google.firebase.components.ComponentRegistrar

/** Firebase's Component under the short name the model-downloader registrar uses. */
typealias c_2<T> = com.google.firebase.components.Component<T>
