package cn.dradaria.care.bean;

/**
 * Carried in its answers; the app reads none of its fields.
 */
public class ChildrenInfo {
}
