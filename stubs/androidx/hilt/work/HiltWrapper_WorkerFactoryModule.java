// Stand-in for androidx.hilt:hilt-work's HiltWrapper_WorkerFactoryModule (not served): HiltWorkerFactory has an
// @Inject constructor, so the module binds nothing.
package androidx.hilt.work;

import dagger.Module;

@Module
public interface HiltWrapper_WorkerFactoryModule {
}
