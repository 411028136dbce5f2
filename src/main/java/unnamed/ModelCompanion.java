package unnamed;

public final class ModelCompanion {
  public final KSerializer serializer() {
    return ModelSerializer.INSTANCE;
  }
}
