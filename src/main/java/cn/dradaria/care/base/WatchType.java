package cn.dradaria.care.base;

/**
 * Eight constants naming combinations of video call, photo and step features.
 */
public enum WatchType {WITH_OUT_THREE, WITH_VIDEOCALL, WITH_PHOTO, WITH_STEP,
    WITH_OUT_STEP, WITH_OUT_PHOTO, WITH_OUT_VIDEOCALL, WITH_ALL}
