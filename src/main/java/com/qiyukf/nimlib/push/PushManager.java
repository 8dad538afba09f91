/*
 * Keeps one long-lived push connection going through a state machine held in an AtomicInteger: 1
 * stopped, 2 starting, 3 working, 4 stopping. start may restore a saved login, then starts the
 * response thread and hands the connection to the PushDispatcher; reconnect is shutdown followed
 * by start. Connection status callbacks are moved onto the main thread before they reach the
 * dispatcher, while received packets go to the ResponseDispatcher and its own thread. Several
 * public methods post to the main-thread handler using the context field, and only start sets that
 * field.
 */
package com.qiyukf.nimlib.push;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qiyukf.nimlib.NimCore;
import com.qiyukf.nimlib.SdkState;
import com.qiyukf.nimlib.protocol.PacketFlags;
import com.qiyukf.nimlib.protocol.SessionInfo;
import com.qiyukf.nimlib.protocol.SessionStore;
import com.qiyukf.nimlib.protocol.response.ResponseDispatcher;
import com.qiyukf.nimlib.protocol.request.Request2;
import com.qiyukf.nimlib.protocol.packet.Packet;
import com.qiyukf.nimlib.protocol.packet.Packet.PacketEvent;
import com.qiyukf.nimlib.executor.handler.MainThreadHandler;
import com.qiyukf.nimlib.executor.handler.NamedThread;
import com.qiyukf.nimlib.ipc.IpcBridge;
import com.qiyukf.nimlib.ipc.model.IpcClient;
import com.qiyukf.nimlib.ipc.model.IpcMessage;
import com.qiyukf.nimlib.log.DebugLog;
import com.qiyukf.nimlib.log.impl.core.Logger;
import com.qiyukf.nimlib.push.net.NetworkConnection;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 长连接状态监控，可用性检测等
 */
public final class PushManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static PushManager instance = new PushManager();
    private Context context;

    // 连接状态监听器
    private NetworkConnection.ConnectionListener listener = new NetworkConnection.ConnectionListener() {

        @Override
        public void onStatus(final int status) {
            // Status is handled on the main thread: it is delivered at once if already there,
            // otherwise it is posted. If neither the stored context nor the NimCore context
            // exists, the status is dropped.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatch(status);
            } else {
                Context ctx = context != null ? context : NimCore.getContext();
                if (ctx == null) {
                    return;
                }
                MainThreadHandler.get(ctx).post(new Runnable() {

                    @Override
                    public void run() {
                        dispatch(status);
                    }
                });
            }
        }

        @Override
        public void onPacket(PacketEvent event) {
            // The responseDispatcher field is read on each packet, so after shutdown replaces it,
            // packets go to the new dispatcher.
            responseDispatcher.dispatch(event);
        }

        private void dispatch(int status) {
            // Any throwable from the dispatcher is caught and logged, so it never reaches the
            // connection callback or the main looper.
            try {
                dispatcher.onStatus(status);
            } catch (Throwable e) {
                Logger.error("core");
            }
        }
    };

    // 状态：1 停止，2 启动中，3 工作中，4 停止中
    private AtomicInteger state = new AtomicInteger(1);

    private PushDispatcher dispatcher = new PushDispatcher();

    // 通用连接管理
    private NetworkConnection connection = new NetworkConnection(listener);

    // 返回包处理线程
    private NamedThread responseThread = new NamedThread("Response", NamedThread.PRIORITY_NORMAL, false);

    // 返回包分发器
    private ResponseDispatcher responseDispatcher = new ResponseDispatcher(responseThread);
    private IpcClient ipcClient;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    /**
     * 启动长连接管理
     * <p>
     * 当前登录信息无效且状态允许自动登录时，恢复上次保存的登录信息
     */
    public void start(Context context) {
        // Only a stopped manager starts; calls made while starting, working or stopping return
        // with no effect.
        if (!state.compareAndSet(1, 2)) {
            return;
        }

        Logger.info();

        LoginInfo loginInfo = NimCore.getLoginInfo();
        // A saved session is applied only when the current login info is missing or invalid, the
        // SDK status allows auto login, and that session has not expired.
        if (loginInfo == null || !loginInfo.valid()) {
            StatusCode code = SdkState.getStatus();
            if (code != null && code.wontAutoLogin()) {
                DebugLog.debug();
            } else {
                SessionInfo info = SessionStore.getLastSession();
                if (info != null) {
                    DebugLog.debug();
                    if (info.isExpired()) {
                        DebugLog.debug();
                    } else {
                        DebugLog.debug();
                        NimCore.setLoginInfo(info.getLoginInfo());
                    }
                }
            }
        }

        // Stored before the dispatcher starts, so later posts through MainThreadHandler have a
        // context.
        this.context = context;
        responseThread.start();
        dispatcher.start(context, connection);
        // Moves from starting to working; pauseNetwork and shutdown act only in this state.
        state.compareAndSet(2, 3);
    }

    /**
     * 继续自动登陆
     */
    public void updateLoginInfo(final LoginInfo info) {
        MainThreadHandler.get(context).post(new Runnable() {

            @Override
            public void run() {
                dispatcher.login(info, false);
            }
        });
    }

    /**
     * 核对登录状态，未登录时重新连接
     */
    public void checkLoginState() {
        MainThreadHandler.get(context).post(new Runnable() {

            @Override
            public void run() {
                Logger.info();
                dispatcher.checkLoginState();
            }
        });

        // Both runnables go to the same main handler, so the login check posted above runs before
        // this one, which is delayed 100 ms. It reconnects only when the account is empty and the
        // status is UNLOGIN.
        MainThreadHandler.get(context).postDelayed(new Runnable() {

            @Override
            public void run() {
                if (TextUtils.isEmpty(NimCore.getAccount()) && SdkState.getStatus() == StatusCode.UNLOGIN) {
                    Logger.info();
                    reconnect();
                } else {
                    Logger.info();
                }
            }
        }, 100);// 100ms时间后核对状态，根据状态决定是否启动登录
    }

    /**
     * 从IPC接收发送包
     */
    public void sendPacket(@NonNull Packet packet) {
        IpcBridge.markActive();
        dispatcher.send(packet);
    }

    /**
     * 处理登录结果输入
     */
    public void handleResult(int status, int code, String ip, int port) {
        Logger.info();
        dispatcher.handleResult(status, code, ip, port);
        Logger.info();
        // Reconnects after every result, whatever status or code was passed in.
        reconnect();
    }

    /**
     * 发送请求
     */
    public void sendRequest(Request2 request) {
        if (connection == null) {
            Logger.info();
            return;
        }

        // Sets the request's header flags before the connection sends it.
        request.getHeader().setFlags(PacketFlags.of(true));
        connection.send(request);
    }

    /**
     * 发送已经形成的包
     */
    public void sendIpc(IpcMessage packet) {
        if (connection == null) {
            Logger.info();
            return;
        }

        connection.send(packet);
    }

    /**
     * Takes the same route as the listener's onPacket, for callers in this package.
     */
    void dispatchPacket(PacketEvent event) {
        responseDispatcher.dispatch(event);
    }

    public void onIpcMessage(final IpcClient client) {
        MainThreadHandler.get(context).post(new Runnable() {

            @Override
            public void run() {
                // Assigned on the main thread, as isConnected reads it.
                ipcClient = client;
                dispatcher.setIpcClient(client);

                Logger.debug();
            }
        });
    }

    public static void ensureIpcReady() {
        if (!SdkState.isReady()) {
            IpcBridge.prepare();
        }
    }

    /**
     * 重连信令服务器
     */
    void reconnect() {
        // shutdown acts only from state 3. From state 1, start still runs. From states 2 or 4,
        // both calls return without doing anything.
        shutdown();
        start(context);
    }

    /**
     * 关闭长连接管理，释放连接与返回包处理线程
     */
    private void shutdown() {
        if (!state.compareAndSet(3, 4)) {
            return;
        }

        Logger.info();
        connection.stop();
        dispatcher.stop();
        // The old response thread is quit, and a new thread and dispatcher are created for the
        // next start to use.
        responseThread.quit();
        responseThread = new NamedThread("Response", NamedThread.PRIORITY_NORMAL, false);
        responseDispatcher = new ResponseDispatcher(responseThread);

        Logger.debug();
        // Going back to stopped lets the following start pass its compare-and-set.
        state.compareAndSet(4, 1);
    }

    public boolean isConnected() {
        // Reports connected while no IPC client has been set yet.
        if (ipcClient == null) {
            return true;
        }
        return ipcClient.isConnected();
    }

    public void clearPending() {
        Logger.debug();
        dispatcher.clearPending();
    }

    public void resetConnection() {
        connection.reset();
    }

    public boolean isNetworkConnected() {
        return connection != null && connection.isConnected();
    }

    public void pauseNetwork() {
        // The connection is paused only while working, so pausing has no effect in the other
        // states.
        if (state.get() == 3) {
            connection.pause();
        }
    }
}
