/*
 * Manages one BLE link as an app-wide singleton built on the Nordic BLE library. Service discovery
 * in BleGattCallback stores the write, notify, find and link-loss characteristics; the send
 * methods read them, and onServicesInvalidated clears write and notify. sendPacket hands bytes to
 * a lazily started DataSenderThread built around mainHandler. A type-1 message on mainHandler
 * writes its bytes through sendData, while types 2 and 222 deliver received packets to every
 * registered BleDataListener. Connection events reach the same listeners through
 * ConnectionStateListener, and a bond-state receiver starts a connection as soon as pairing
 * completes.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;

import cn.dradaria.care.bean.BluetoothDeviceEx;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;

public class BleManager extends no.nordicsemi.android.ble.BleManager {

  private static final String TAG = "ng";
  /**
   * Volatile so that the double-checked locking in getInstance publishes a fully constructed
   * instance to other threads.
   */
  private volatile static BleManager instance;

  /**
   * Set during service discovery and returned from it. It is true only when the notify and write
   * characteristics exist and the write one reports PROPERTY_WRITE;
   * shouldClearCacheWhenDisconnected returns its negation.
   */
  private boolean supported;
  private BluetoothGatt gatt;
  /**
   * Alert characteristic of the find service; it stays null when that service is absent, and
   * sendFindData then drops its data after logging.
   */
  private BluetoothGattCharacteristic findCharacteristic;
  /**
   * Alert characteristic of the link-loss service; while it is null, sendLinkLossData only logs.
   */
  private BluetoothGattCharacteristic linkLossCharacteristic;
  private BluetoothGattCharacteristic notifyCharacteristic;
  /**
   * Null until discovery finds it and again after onServicesInvalidated; sendData and sendPacket
   * treat null as "not connected".
   */
  private BluetoothGattCharacteristic writeCharacteristic;
  /**
   * Created and started by the first sendPacket call and reused after that; disconnect and
   * connect-failure events call its cancel.
   */
  private DataSenderThread dataSender;
  /**
   * A CopyOnWriteArrayList, so the handler and connection callbacks can iterate while other
   * threads add or remove listeners without a ConcurrentModificationException.
   */
  private final List<BleDataListener> listeners;
  private ProtocolHandler protocolHandler;
  private EmptyRunnable commandHandler;
  private DeviceSyncer helper;
  private ScanCallback scanCallback;
  /**
   * Main-looper handler that dispatches on msg.what: 222 carries a list of packets for listeners,
   * 1 carries bytes to write, and 2 carries a single received packet for listeners.
   */
  private final Handler mainHandler;
  private final Handler handler;
  private final WriteCallback writeCallback;
  private final NotifyCallback notifyCallback;

  /**
   * The first call builds the instance from MyApplication's application context, so MyApplication
   * must be initialised before anything touches the BLE layer.
   */
  public static BleManager getInstance() {
    if (instance == null) {
      synchronized (BleManager.class) {
        if (instance == null) {
          instance = new BleManager(MyApplication.getInstance().getApplicationContext());
        }
      }
    }
    return instance;
  }
  /*
   * ========================
   *  构造函数
   * ========================
   */
  private BleManager(Context context) {
    super(context);

    // Listeners must exist before any callback below can fire, so they are created first.
    listeners = new CopyOnWriteArrayList<>();
    // Registered on the constructor's context, which getInstance passes as the application
    // context. When a device reaches BOND_BONDED, the receiver calls connectDevice, so a finished
    // pairing leads straight into a connection.
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 当绑定状态发生改变
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
          BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
          switch (device.getBondState()) {
            case BluetoothDevice.BOND_BONDING:
              Log.d("BlueToothTestActivity", "正在配对......");
              break;
            case BluetoothDevice.BOND_BONDED:
              Log.d("BlueToothTestActivity", "完成配对");
              connectDevice(device);
              break;
            // BOND_NONE falls through into default, which only breaks, so an unpair is merely
            // logged.
            case BluetoothDevice.BOND_NONE:
              Log.d("BlueToothTestActivity", "取消配对");
            default:
              break;
          }
        }
      }
    };
    context.registerReceiver(mReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
    // Shared by sendData, sendFindData, sendLinkLossData and the indication setup; it logs every
    // sent chunk in hex.
    writeCallback = new WriteCallback() {
      @Override
      public void onDataSent(BluetoothDevice device, Data data) {
        super.onDataSent(device, data);
        Logs.infoWithTag(TAG, "onDataSent = " + ByteUtils.format(data.getValue()));
      }
    };
    notifyCallback = new NotifyCallback() {
      @Override
      public void onDataReceived(BluetoothDevice device, Data data) {
        super.onDataReceived(device, data);
        Logs.infoWithTag(TAG, "onDataReceived = " + ByteUtils.format(data.getValue()));
        // protocolHandler is never assigned, so this always ends in a NullPointerException
        ProtocolHandler currentProtocolHandler = protocolHandler;
        data.getValue();
        throw null;
      }
    };
    setConnectionObserver(new ConnectionStateListener());
    // A scan result is reported only when one of its advertised service UUIDs matches
    // ADVERTISED_SERVICE_UUID. The match compares the string forms case-insensitively, so "ABCD…"
    // and "abcd…" count as equal.
    no.nordicsemi.android.support.v18.scanner.ScanCallback scanListener = new no.nordicsemi.android.support.v18.scanner.ScanCallback() {

      @Override
      public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        for (ScanResult result : results) {
          ScanRecord scanRecord = result.getScanRecord();
          if (scanRecord != null) {
            if (scanRecord.getServiceUuids() != null) {
              if (scanRecord.getServiceUuids() != null && scanRecord.getServiceUuids().size() > 0) {
                for (ParcelUuid parcelUuid : scanRecord.getServiceUuids()) {
                  if (BleUuids.ADVERTISED_SERVICE_UUID.toString().equalsIgnoreCase(parcelUuid.toString())) {
                    if (scanCallback != null) {
                      BluetoothDeviceEx bluetoothDeviceEx =
                          new BluetoothDeviceEx(result.getDevice(), result.getRssi());
                      scanCallback.onDeviceFound(bluetoothDeviceEx);
                    }
                    // Stops after the first matching UUID, so each batch result is reported at
                    // most once even if it lists the UUID twice.
                    break;
                  }
                }
              }
            }
          }
        }
      }

      @Override
      public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        if (scanCallback != null) {
          scanCallback.onScanFailed();
        }
      }

      @Override
      public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        ScanRecord scanRecord = result.getScanRecord();
        // Results with no scan record, or with a null or empty UUID list, are dropped without
        // notifying scanCallback.
        if (scanRecord == null || scanRecord.getServiceUuids() == null
            || scanRecord.getServiceUuids().size() <= 0) {
          return;
        }
        for (ParcelUuid parcelUuid : scanRecord.getServiceUuids()) {
          if (BleUuids.ADVERTISED_SERVICE_UUID.toString().equalsIgnoreCase(parcelUuid.toString())) {
            if (scanCallback != null) {
              BluetoothDeviceEx bluetoothDeviceEx =
                  new BluetoothDeviceEx(result.getDevice(), result.getRssi());
              scanCallback.onDeviceFound(bluetoothDeviceEx);
            }
            return;
          }
        }
      }
    };

    // Bound to the main looper, so listener callbacks and the writes triggered by type-1 messages
    // run on the UI thread.
    mainHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        int type = msg.what;
        if (type == 222) {
          // The cast assumes that every type-222 message carries an ArrayList<byte[]> in obj.
          @SuppressWarnings("unchecked") ArrayList<byte[]> packets = (ArrayList<byte[]>) msg.obj;
          // With no listeners registered, the packets are dropped without even being logged.
          if (listeners.size() > 0) {
            Log.e("S-R-DATA", "收到完整数据包(多包):" + packets.size());
            for (byte[] bytes : packets) {
              Log.e("S-R-DATA", "收到完整数据包(多包):" + ByteUtils.format(bytes));
            }
            for (BleDataListener listener : listeners) {
              listener.onDataListReceived(packets);
            }
          }
        } else if (type == 1) {
          byte[] data = (byte[]) msg.obj;
          sendData(data);
          Logs.debugWithTag("S-R-DATA", "发送数据===========OK===============");
        } else if (type == 5) {
          EmptyRunnable currentCommandHandler = commandHandler;
        } else if (type == 2) {
          byte[] data = (byte[]) msg.obj;
          if (listeners.size() > 0) {
            for (BleDataListener listener : listeners) {
              listener.onDataReceived(data);
            }
            // The log reads CMD from byte 8, KEY from byte 10 and a big-endian seqId from bytes 6
            // and 7; for example, bytes 0x01,0x2C give (1<<8)|44 = 300. A packet shorter than 11
            // bytes throws here, after the listeners have already received it.
            Log.e("S-R-DATA", String.format("收到完整数据包:CMD=%s,KEY=%s,seqId=%d,data=%s",
                toHex(data[8]),
                toHex(data[10]),
                ((data[6] & 0xff) << 8) | (data[7] & 0xff),
                ByteUtils.format(data)));
          }
        }
      }
    };
    // Plain main-looper handler.
    handler = new Handler(Looper.getMainLooper());
  }

  /**
   * Returns a new callback object on each call.
   */
  @Override
  protected BleManagerGattCallback getGattCallback() {
    return new BleGattCallback();
  }

  /**
   * Mirrors every library log message into the app's own Logs output under TAG.
   */
  @Override
  public void log(int type, String message) {
    super.log(type, message);
    Logs.debugWithTag(TAG, message);
  }

  /**
   * Queues a write of the whole packet, split into chunks by ByteArraySlicer, and returns before
   * the write completes. Without a write characteristic the packet is dropped after a log line.
   */
  private void sendData(byte[] bytes) {
    if (writeCharacteristic == null) {
      Logs.debugWithTag("S-R-DATA", "发送数据 " + "the bluetooth is not connected");
      return;
    }
    writeCharacteristic(writeCharacteristic, bytes)
        .split(new ByteArraySlicer())
        .with(writeCallback)
        .split()
        .enqueue();
    // This log indexes bytes 8 and 10, so a packet shorter than 11 bytes throws here after its
    // write has already been queued.
    Log.e("S-R-DATA", String.format("sendData:CMD=%s,KEY=%s,seqId=%d",
        toHex(bytes[8]),
        toHex(bytes[10]),
        ((bytes[6] >> 8) & 0xff) | (bytes[7] & 0xff)));
  }

  private String toHex(byte value) {
    // Masks with 0xff so that negative bytes print as two digits: (byte)0xA5 is -91 and prints
    // "a5", not "ffffffa5". There is no zero padding, so 0x05 prints "5".
    return Integer.toHexString((value & 0xff));
  }

  /**
   * Makes a direct connection (autoConnect off) with up to 3 retries spaced 3000 ms apart and a 15
   * s timeout. The before, done and fail callbacks only log; listeners learn the outcome through
   * ConnectionStateListener.
   */
  public void connectDevice(BluetoothDevice device) {
    connect(device)
        .retry(3, 3_000)
        .timeout(15_000L)
        .useAutoConnect(false)
        .before(new DeviceFoundListener() {
          @Override
          public void onDeviceFound(BluetoothDevice device) {
            Logs.debugWithTag(TAG, "connect before = " + device.getName());
          }
        })
        .done(new BluetoothDeviceListener() {
          @Override
          public void onDeviceFound(BluetoothDevice device) {
            Logs.debugWithTag(TAG, "connect done = " + device.getName());
          }
        })
        .fail(new ConnectFailCallback() {
          @Override
          public void onConnectFailed(BluetoothDevice device, int reason) {
            Logs.debugWithTag(TAG, "connect fail = " + device.getName());
          }
        }).enqueue();
  }

  /**
   * Queues a disconnect with a 15 s timeout; all three callbacks log the same "disconnect before"
   * text, whatever the outcome.
   */
  public void disconnectDevice() {
    disconnect()
        .timeout(15_000L)
        .before(new DeviceFoundListener() {
          @Override
          public void onDeviceFound(BluetoothDevice device) {
            Logs.debugWithTag(TAG, "disconnect before = " + device.getName());
          }
        })
        .done(new BluetoothDeviceListener() {
          @Override
          public void onDeviceFound(BluetoothDevice device) {
            Logs.debugWithTag(TAG, "disconnect before = " + device.getName());
          }
        })
        .fail(new ConnectFailCallback() {
          @Override
          public void onConnectFailed(BluetoothDevice device, int reason) {
            Logs.debugWithTag(TAG, "disconnect before = " + device.getName());
          }
        }).enqueue();
  }

  public BluetoothDevice getDevice() {
    return getBluetoothDevice();
  }

  public int getState() {
    return getConnectionState();
  }

  /**
   * Returns true when discovery found the device lacking its required characteristics, so the
   * library drops its cached services on disconnect.
   */
  @Override
  protected boolean shouldClearCacheWhenDisconnected() {
    Log.e("TAG", "!mSupported =" + !supported);
    return !supported;
  }

  /**
   * Creates one DeviceSyncer on first use and returns that same object on every later call.
   */
  public DeviceSyncer getSyncCommands() {
    if (helper == null) {
      helper = new DeviceSyncer();
    }
    return helper;
  }

  /**
   * A listener that is already present (by equals) is not added a second time, so it never
   * receives an event twice.
   */
  public void addListener(BleDataListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  /**
   * Unlike sendData, this does not return when the write characteristic is null; it only logs and
   * still queues the packet with the sender.
   */
  public void sendPacket(byte[] data) {
    if (writeCharacteristic == null) {
      Logs.debugWithTag(TAG, "the bluetooth is not connected");
    }
    if (dataSender == null) {
      dataSender = new DataSenderThread(mainHandler);
      dataSender.start();
    }
    dataSender.enqueue(data);
  }

  /**
   * Splits the data into chunks with ByteArraySlicer and queues the writes; it does nothing beyond
   * a log line when the find service was not discovered.
   */
  public void sendFindData(byte[] data) {
    if (findCharacteristic == null) {
      Logs.debugWithTag(TAG, "the mFindCharacteristic is null");
      return;
    }
    writeCharacteristic(findCharacteristic, data)
        .with(writeCallback)
        .split(new ByteArraySlicer()).enqueue();
  }

  /**
   * Same as sendFindData, but it targets the link-loss service's alert characteristic.
   */
  public void sendLinkLossData(byte[] data) {
    if (linkLossCharacteristic == null) {
      Logs.debugWithTag(TAG, "the mLinkLossCharacteristic is null");
      return;
    }
    writeCharacteristic(linkLossCharacteristic, data)
        .with(writeCallback)
        .split(new ByteArraySlicer()).enqueue();
  }

  public void removeListener(BleDataListener listener) {
    listeners.remove(listener);
  }

  /**
   * Translates library connection events into BleDataListener calls. Disconnect and failure events
   * also call cancel on the sender thread if one exists.
   */
  private class ConnectionStateListener implements ConnectionListener {

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {
      if (listeners.size() > 0) {
        for (BleDataListener listener : listeners) {
          listener.onConnecting(device);
        }
      }
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
      if (listeners.size() > 0) {
        for (BleDataListener listener : listeners) {
          listener.onDeviceReady(device);
        }
      }
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
      if (listeners.size() > 0) {
        for (BleDataListener listener : listeners) {
          listener.onDisconnect(device);
        }
      }
      if (dataSender != null) {
        dataSender.cancel();
      }
      ProtocolHandler currentProtocolHandler = protocolHandler;
      EmptyRunnable currentCommandHandler = commandHandler;
    }

    /**
     * A disconnect that carries a reason reaches listeners as onConnectFailed, not as
     * onDisconnect.
     */
    @Override
    public void onDeviceDisconnectedWithReason(BluetoothDevice device, int reason) {
      if (listeners.size() > 0) {
        for (BleDataListener listener : listeners) {
          listener.onConnectFailed(device);
        }
      }
      if (dataSender != null) {
        dataSender.cancel();
      }
      ProtocolHandler currentProtocolHandler = protocolHandler;
      EmptyRunnable currentCommandHandler = commandHandler;
    }

    @Override
    public void onConnectFailed(BluetoothDevice device, int reason) {
      if (listeners.size() > 0) {
        for (BleDataListener listener : listeners) {
          listener.onConnectFailed(device);
        }
      }
      if (dataSender != null) {
        dataSender.cancel();
      }
      ProtocolHandler currentProtocolHandler = protocolHandler;
      EmptyRunnable currentCommandHandler = commandHandler;
      Log.e(TAG, "Connect Fail Reason = " + reason);
    }

    /**
     * The link coming up is reported as onDeviceFound; onDeviceReady arrives separately, from
     * onDeviceReady.
     */
    @Override
    public void onDeviceConnected(BluetoothDevice device) {
      if (listeners.size() > 0) {
        for (BleDataListener listener : listeners) {
          listener.onDeviceFound(device);
        }
      }
      Log.e("TAG", "onDeviceConnected address =" + device.getAddress());
    }
  }

  private class BleGattCallback extends BleManagerGattCallback {

    /**
     * Stores the gatt and looks up all four characteristics; only the main service's write and
     * notify characteristics decide the result, while the find and link-loss ones are optional.
     * The write type is forced to no-response even though support is judged by PROPERTY_WRITE.
     */
    @Override
    protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
      BleManager.this.gatt = gatt;
      BluetoothGattService service = gatt.getService(BleUuids.SERVICE_UUID);
      if (service != null) {
        notifyCharacteristic = service.getCharacteristic(BleUuids.NOTIFY_CHARACTERISTIC_UUID);
        writeCharacteristic = service.getCharacteristic(BleUuids.WRITE_CHARACTERISTIC_UUID);
      }
      boolean writeRequest = false;
      if (writeCharacteristic != null) {
        // Check characteristic properties
        final int rxProperties = writeCharacteristic.getProperties();
        // Bit test on the property mask: properties 0x0C (WRITE 0x08 plus WRITE_NO_RESPONSE 0x04)
        // give 0x08 > 0, which is true.
        writeRequest = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
        // Always write without response
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
      }
      supported = notifyCharacteristic != null && writeCharacteristic != null && writeRequest;


      BluetoothGattService findService = gatt.getService(BleUuids.FIND_SERVICE_UUID);
      if (findService != null) {
        // The find and link-loss services share the same alert characteristic UUID; which service
        // it is looked up in tells the two apart.
        findCharacteristic = findService.getCharacteristic(BleUuids.ALERT_CHARACTERISTIC_UUID);
      }

      BluetoothGattService linkLossService = gatt.getService(BleUuids.LINK_LOSS_SERVICE_UUID);
      if (linkLossService != null) {
        linkLossCharacteristic = linkLossService.getCharacteristic(BleUuids.ALERT_CHARACTERISTIC_UUID);
      }

      supported = supported && BleManager.this.gatt != null;

      // for debug
      List<BluetoothGattService> services = BleManager.this.gatt.getServices();
      // Logs every service, characteristic and descriptor with its properties, write type,
      // permissions and cached value; this has no effect on the result.
      for (BluetoothGattService serviceItem : services) {
        Logs.debug("====================================================");
        Logs.debug("Service uuid:" + serviceItem.getUuid());
        List<BluetoothGattCharacteristic> characteristics = serviceItem.getCharacteristics();
        for (BluetoothGattCharacteristic characteristic : characteristics) {
          Logs.debug("  Characteristic uuid:" + characteristic.getUuid());
          Logs.debug("  Characteristic Properties:" + characteristic.getProperties());
          Logs.debug("  Characteristic WriteType:" + characteristic.getWriteType());
          Logs.debug("  Characteristic Permissions:" + characteristic.getPermissions());
          Logs.debug("  Characteristic Value:" + Arrays.toString(characteristic.getValue()));
          List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
          for (BluetoothGattDescriptor descriptor : descriptors) {
            Logs.debug("    Descriptor uuid:" + descriptor.getUuid());
            Logs.debug("    Descriptor Permissions:" + descriptor.getPermissions());
            Logs.debug("    Descriptor Value:" + Arrays.toString(descriptor.getValue()));
          }
        }
        Logs.debug("====================================================");
      }
      // for debug
      return supported;
    }

    @Override
    protected void initialize() {
      super.initialize();
      // Uses the write and notify characteristics stored by isRequiredServiceSupported, so it must
      // have found both.
      BleManager.this
          .enableIndications(writeCharacteristic)
          .with(writeCallback)
          .enqueue();
      // The notification callback is registered before notifications are enabled, so even the
      // first packet after enabling already has a handler.
      BleManager.this.setNotificationCallback(notifyCharacteristic)
          .with(notifyCallback);
      BleManager.this.enableNotifications(notifyCharacteristic).enqueue();
    }

    /**
     * Only write and notify are cleared, which makes sendData and sendPacket see the link as down;
     * the find and link-loss characteristics keep their last values.
     */
    @Override
    protected void onServicesInvalidated() {
      writeCharacteristic = null;
      notifyCharacteristic = null;
    }
  }
}
