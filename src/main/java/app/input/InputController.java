package app.input;

/** The part of the input logic that the media search bar drives. */
public interface InputController {
    /** Drops the word being composed, so typing starts afresh in another field. */
    void resetComposing();
}
