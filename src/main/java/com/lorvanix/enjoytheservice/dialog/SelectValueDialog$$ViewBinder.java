/*
 * Binds the single list view of SelectValueDialog's layout by id, failing if it is absent or not a
 * RecyclerView; unbind clears it again.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class SelectValueDialog$$ViewBinder<T extends SelectValueDialog>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(final ButterKnife.Finder finder, T dialog, Object source)
  {
    dialog.mRecyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'"));
  }
  
  public void unbind(T dialog)
  {
    dialog.mRecyclerView = null;
  }
}
