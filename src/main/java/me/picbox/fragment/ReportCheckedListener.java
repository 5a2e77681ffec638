/*
 * Maps the checked radio button of the report form to ReportFragment.reportType, a value from 0 to
 * 2, whenever the choice changes.
 */
package me.picbox.fragment;

import android.widget.RadioGroup;

import me.picbox.R;

class ReportCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ReportFragment fragment;

    ReportCheckedListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Reads the group's current checked id rather than checkedId; any other id, including -1
        // when the selection is cleared, leaves reportType unchanged.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.reportType0:
                fragment.reportType = 0;
                break;
            case R.id.reportType1:
                fragment.reportType = 1;
                break;
            case R.id.reportType2:
                fragment.reportType = 2;
                break;
            default:
                break;
        }
    }
}
