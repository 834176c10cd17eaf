/*
 * Second marker beneath BranchType, beside LeafType; it declares no members.
 */
package app.hierarchy;

public interface SecondLeafType extends BranchType {}
