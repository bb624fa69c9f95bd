/*
 * An empty class that declares no fields, methods or constructors of its own.
 */
package com.lk.baselibrary.bean;

public class ChangeLocationViewDevices {
}
