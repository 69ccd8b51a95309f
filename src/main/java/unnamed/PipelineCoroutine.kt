package unnamed

/**
 * Coroutine body that hands the captured task, worker and state to the runner.
 */
internal suspend fun runPipeline(
    runner: PipelineRunner,
    task: Ref<Task>,
    worker: Ref<Worker>,
    scope: ScopeRef,
    data: Any?,
    state: Ref<State>,
    underReview: Sink
): Any? {
    // Refs are read when the coroutine body runs, not when it is built.
    return runner.process(task.element, worker.element, scope, data, state.element, underReview)
}
