/*
 * Four feature constants: face detection, smart reply, translation and entity extraction.
 */
package vision.feature;

public enum MlKitFeature {
    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION;


    private MlKitFeature() {
    }
}
