package room.invalidation;

import functions.Function1;

import runtime.Intrinsics;
import runtime.KClass;

import factory.InitializerViewModelFactory;
import factory.ViewModelInitializer;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Gathers one ViewModelInitializer per KClass and turns them into an InitializerViewModelFactory,
 * ordered as the map iterates. Registering the same class twice throws IllegalArgumentException
 * naming its qualified name.
 */
public final class ViewModelFactoryBuilder {
   public final LinkedHashMap initializers;

   public ViewModelFactoryBuilder(int kind) {
      switch (kind) {
         case 2:
            // access-ordered map
            this.initializers = new LinkedHashMap(0, 0.75F, true);
            break;
         default:
            // Every kind other than 2 gets a plain insertion-ordered map.
            this.initializers = new LinkedHashMap();
      }
   }

   public final void addInitializer(KClass clazz, Function1 initializer) {
      LinkedHashMap registered = this.initializers;
      if (!registered.containsKey(clazz)) {
         registered.put(clazz, new ViewModelInitializer(clazz, initializer));
      } else {
         StringBuilder message = new StringBuilder();
         message.append("A `initializer` with the same `clazz` has already been added: " + clazz.getQualifiedName() + ".");
         throw new IllegalArgumentException(message.toString().toString());
      }
   }

   public final InitializerViewModelFactory build() {
      Collection values = this.initializers.values();
      Intrinsics.checkNotNullParameter("initializers", values);
      // toArray with an empty array allocates one of the right size; copyOf then makes a second
      // array, so the factory's array is separate from the map.
      ViewModelInitializer[] array = (ViewModelInitializer[])values.toArray(new ViewModelInitializer[0]);
      return new InitializerViewModelFactory((ViewModelInitializer[])Arrays.copyOf(array, array.length));
   }
}
