/*
 * Pairs a tag with a work spec id. A null id throws, but a null tag does not.
 */
package app.work;

public final class WorkTag {
    public final String tag;
    public final String workSpecId;

    public WorkTag(String tag, String workSpecId) {
        workSpecId.getClass();
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
