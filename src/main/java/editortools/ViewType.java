package editortools;

/** Kind of a layer placed on the photo editor: text, image or emoji. */
public enum ViewType {
    TEXT,
    IMAGE,
    EMOJI
}
