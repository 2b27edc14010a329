/*
 * Starts rotation-matrix model initialization on a single-thread executor. loadModel queues a
 * ModelLoadTask only when the state is LoadStart; otherwise it just sets the state to Loading. The
 * task sets Loading, calls RotationMatrix.initModel(1, 1), then sets the state back to LoadStart,
 * so a later call can queue it again.
 */
package forecast;

import model.RotationMatrix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ModelLoader {

    // 模型加载状态
    private enum ModelLoadState {
        LoadStart, LoadEnd, Loading
    }

    // 旋转矩阵模型的初始化任务
    private class ModelLoadTask implements Runnable {
        @Override
        public void run() {
            loadState = ModelLoadState.Loading;
            RotationMatrix.initModel(1, 1);
            loadState = ModelLoadState.LoadStart;
        }
    }

    private ModelLoadState loadState = ModelLoadState.LoadStart;

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private static ModelLoader instance = new ModelLoader();

    public static synchronized ModelLoader getInstance() {
        return instance;
    }

    private ModelLoader() {
    }

    public synchronized void loadModel() {
        if (this.loadState == ModelLoadState.LoadStart) {
            Thread thread = new Thread(new ModelLoadTask());
            thread.setName("旋转矩阵的模型初始化");
            executor.execute(thread);
        } else {
            this.loadState = ModelLoadState.Loading;
        }
    }

}
