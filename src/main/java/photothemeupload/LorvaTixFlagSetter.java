package photothemeupload;

/**
 * The owner of one photo-theme metadata upload: ResponseListener (kind 1) is told of its answer
 * and AffiliateClickHandler (kind 4) of its failure.
 */
public final class LorvaTixFlagSetter {
    /** Set once the backend has answered the upload. */
    public boolean uploaded;
}
