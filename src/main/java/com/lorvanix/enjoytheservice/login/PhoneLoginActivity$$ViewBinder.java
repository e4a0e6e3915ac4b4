/*
 * Binds PhoneLoginActivity's user, password and next fields to their views by id, casting them to
 * EditText or Button; unbind sets all three back to null.
 */
package com.lorvanix.enjoytheservice.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given field description when the id is missing from the
        // layout.
        target.user = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.user, "field \'user\'"), R.id.user, "field \'user\'");
        target.password = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.password, "field \'password\'"), R.id.password, "field \'password\'");
        target.next = (Button) finder.castView((View) finder.findRequiredView(source, R.id.next, "field \'next\'"), R.id.next, "field \'next\'");
    }

    @Override
    public void unbind(T target) {
        target.user = null;
        target.password = null;
        target.next = null;
    }

}
