package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * A ModelLoader that hands back its model unchanged as the loaded data and handles every model.
 *
 * @param <Model> The type of model to use as both the model and data fetcher.
 */
public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
  /**
   * Holds no state, so one instance serves every Model type through an unchecked cast.
   */
  private static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

  /** Returns the shared instance. */
  @SuppressWarnings("unchecked")
  public static <T> IdentityModelLoader<T> getInstance() {
    return (IdentityModelLoader<T>) INSTANCE;
  }

  @Deprecated
  public IdentityModelLoader() {}

  @Override
  public LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
    // ObjectKey makes the model itself the cache key, so equal models share cached results.
    return new LoadData<>(new ObjectKey(model), new ModelDataFetcher<>(model));
  }

  @Override
  public boolean handles(Model model) {
    // Accepts every model, so this loader matches anything it is registered for.
    return true;
  }

  /**
   * A ModelLoaderFactory that produces IdentityModelLoader by ignoring its argument.
   *
   * @param <Model> The type of model to use as both the model and data fetcher.
   */
  public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
    private static final Factory<?> INSTANCE = new Factory<>();

    /** Returns the shared instance. */
    @SuppressWarnings("unchecked")
    public static <T> Factory<T> getInstance() {
      return (Factory<T>) INSTANCE;
    }

    @Deprecated
    public Factory() {}

    @Override
    public ModelLoader<Model, Model> build(ModelLoaderRegistry multiFactory) {
      // Ignores the registry and always returns the one shared loader.
      return IdentityModelLoader.getInstance();
    }
  }

  private static class ModelDataFetcher<Model> implements DataFetcher<Model> {
    private final Model model;

    ModelDataFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super Model> callback) {
      // Hands the model back at once with nothing opened, which is why cleanup and cancel have
      // nothing to release.
      callback.onDataReady(model);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<Model> getDataClass() {
      // Reports the model's runtime class, so the model must be non-null here.
      return (Class<Model>) model.getClass();
    }

    @Override
    public DataSource getDataSource() {
      // The data is the model already in memory, so it is reported as local.
      return DataSource.LOCAL;
    }
  }
}
