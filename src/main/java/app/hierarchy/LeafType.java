/*
 * Marker interface one level below BranchType; it declares no members.
 */
package app.hierarchy;

public interface LeafType extends BranchType {}
