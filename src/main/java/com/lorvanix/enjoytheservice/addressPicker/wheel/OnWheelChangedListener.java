package com.lorvanix.enjoytheservice.addressPicker.wheel;

/**
 * Told when a wheel's current item changes, by setCurrentItem or when a scroll comes to rest on
 * another row.
 */
public interface OnWheelChangedListener {

    /**
     * oldValue and newValue are item indexes of the wheel's adapter.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
