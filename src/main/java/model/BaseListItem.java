package model;

/**
 * Base of value items shown or compared in lists; subclasses define equals, hashCode and toString.
 */
public abstract class BaseListItem {
}
