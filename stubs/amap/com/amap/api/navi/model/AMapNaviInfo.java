// Plain stand-in for the AMap SDK (a map renderer, location device and remote routing/geocoding service) that lets the app's code run.
package com.amap.api.navi.model;

/** Guidance progress; the stand-in never navigates, so none is ever made. */
public class AMapNaviInfo {
}
