package pipeline;

/**
 * A step of a pipeline.
 */
public interface Stage {
}
