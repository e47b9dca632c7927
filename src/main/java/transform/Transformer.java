package transform;

/** Maps one value to another. */
public interface Transformer {

  /**
   * Input and output are plain Object, so any casting is left to the caller.
   */
  Object apply(Object value);
}
