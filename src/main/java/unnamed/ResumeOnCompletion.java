/*
 * A completion node that links a child job to a job. invoke passes the completion cause to
 * onCompletion, which calls parentCancelled on the held child job with the node's own job from
 * getJob(). childCancelled forwards a cancellation cause to that same getJob() job.
 */
package unnamed;

public final class ResumeOnCompletion extends CompletionNode implements ChildLink {
    public final ChildTask job;

    public ResumeOnCompletion(JobCore childJob) {
        this.job = childJob;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public final Object invoke(Object obj) {
        onCompletion((Throwable) obj);
        return VoidResult.INSTANCE;
    }

    @Override
    public final void onCompletion(Throwable th) {
        JobCore parent = getJob();
        ((JobCore) job).parentCancelled(parent);
    }
}
