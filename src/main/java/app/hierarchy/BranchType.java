/*
 * Marker interface placing branch types under RootType, with no members of its own.
 */
package app.hierarchy;

public interface BranchType extends RootType {}
