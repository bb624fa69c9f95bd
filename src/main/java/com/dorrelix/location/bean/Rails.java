package com.dorrelix.location.bean;

import java.io.Serializable;

/** An entry of a location response that no screen reads. */
public class Rails implements Serializable {
}
