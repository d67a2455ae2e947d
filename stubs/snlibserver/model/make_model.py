# Trains the small model the stand-in server serves (model.bin), with Debian's python3-xgboost 1.7.4;
# SmartNotifLibTest expects the probabilities it prints for the three vectors.
import numpy as np, xgboost as xgb
rng = np.random.default_rng(7)
n = 400
hour = rng.integers(0, 24, n).astype(np.float32)
rate = rng.uniform(0, 0.2, n).astype(np.float32)
screen = rng.uniform(0, 120, n).astype(np.float32)
X = np.stack([hour, rate, screen], axis=1)
y = ((hour >= 18) & (hour <= 22) & (rate > 0.05) | (screen < 10)).astype(int)
bst = xgb.train({"objective": "binary:logistic", "max_depth": 2, "eta": 0.5, "base_score": 0.3},
                xgb.DMatrix(X, label=y), num_boost_round=3)
bst.save_model("model.bin")
for v in ([20, 0.1, 60], [3, 0.01, 100], [20, float("nan"), 5]):
    print(v, float(bst.predict(xgb.DMatrix(np.array([v], dtype=np.float32)))[0]))
print(bst.get_dump()[0])
