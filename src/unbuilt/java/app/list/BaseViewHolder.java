package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.evvitia.filesystems.util.async.TaskScope;

import app.lifecycle.LifecycleHelper;

import app.observer.LifecycleObserverAdapter;

import lombok.val;

/**
 * Gives each list row its own Lifecycle, exposed through getLifecycle from the helper's registry,
 * whose state the adapter drives on bind and recycle. The holder also registers an observer on an
 * outer LifecycleOwner, either a fragment or its view owner, passing itself in. Subclasses supply
 * bind(item); bind(item, payload) defaults to a full bind.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder
   implements LifecycleOwner {
   public final LifecycleOwner lifecycleOwner;
   public final TaskScope disposables;
   public final LifecycleHelper lifecycleHelper;

   @Override
   public final Lifecycle getLifecycle() {
      return lifecycleHelper.registry;
   }

   public abstract void bind(Object item);

   /**
    * Subclasses override this to apply a partial update from a payload; by default the payload is
    * ignored.
    */
   public void bind(Object item, Object payload) {
      bind(item);
   }

   public BaseViewHolder(
      LifecycleOwner lifecycleOwner,
      ViewGroup parent,
      int viewLayoutRes
   ) {
      super(inflateView(parent, viewLayoutRes));
      this.lifecycleOwner = lifecycleOwner;
      this.disposables = new TaskScope();
      this.lifecycleHelper = new LifecycleHelper();
      Lifecycle lifecycle = lifecycleOwner.getLifecycle();
      LifecycleObserverAdapter
         lifecycleObserver = new LifecycleObserverAdapter(5, this);
      lifecycle.addObserver(lifecycleObserver);
   }

   public BaseViewHolder(
      Fragment fragment,
      ViewGroup parent,
      int viewLayoutRes,
      boolean lifecycleAttached
   ) {
      this(lifecycleOwnerOf(fragment, lifecycleAttached), parent, viewLayoutRes);
   }

   private static View inflateView(ViewGroup parent, int layoutResId) {
      val inflater = LayoutInflater.from(parent.getContext());
      // attachToRoot is false because RecyclerView adds the view itself; parent is still passed so
      // the layout params are generated from it.
      val view = inflater.inflate(layoutResId, parent, false);
      return view;
   }

   // Uses the fragment itself when attached, otherwise its view lifecycle owner.
   private static LifecycleOwner lifecycleOwnerOf(Fragment fragment, boolean lifecycleAttached) {
      // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so the
      // false case needs the fragment's view to exist.
      val viewLifecycleOwner = lifecycleAttached
         ? fragment
         : fragment.getViewLifecycleOwner();
      return viewLifecycleOwner;
   }
}
