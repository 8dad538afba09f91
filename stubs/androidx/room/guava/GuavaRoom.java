// Stand-in for androidx.room:room-guava's androidx.room.guava.GuavaRoom (not on Maven Central): runs a
// DAO callable on the database's query or transaction executor and hands back its future. The query
// variant also releases the query once the future is done and fires the cancellation signal when the
// future is cancelled.
package androidx.room.guava;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class GuavaRoom {
    private GuavaRoom() {
    }

    public static <T> ListenableFuture<T> createListenableFuture(RoomDatabase roomDatabase, boolean inTransaction,
            Callable<T> callable) {
        Executor executor = inTransaction ? roomDatabase.getTransactionExecutor() : roomDatabase.getQueryExecutor();
        ListenableFutureTask<T> task = ListenableFutureTask.create(callable);
        executor.execute(task);
        return task;
    }

    public static <T> ListenableFuture<T> createListenableFuture(RoomDatabase roomDatabase, boolean inTransaction,
            Callable<T> callable, RoomSQLiteQuery query, boolean releaseQuery, CancellationSignal cancellationSignal) {
        ListenableFuture<T> future = createListenableFuture(roomDatabase, inTransaction, callable);
        future.addListener(() -> {
            if (future.isCancelled() && cancellationSignal != null) {
                cancellationSignal.cancel();
            }
            if (releaseQuery) {
                query.release();
            }
        }, MoreExecutors.directExecutor());
        return future;
    }
}
