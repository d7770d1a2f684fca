package velveto.Verdienstplaner;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

/**
 * Change-log service; nothing starts it yet.
 */
public class svcshowchangelog extends Service {
	private ServiceHelper _service;
	static svcshowchangelog mostCurrent;
	public static BA processBA;

	@Override
    public void onCreate() {
        super.onCreate();
        
        mostCurrent = this;
        
        // The process-wide BA and globals are created once per process. Later service instances
        // reuse them, so static fields survive between starts.
        if (processBA == null) {
			processBA = new BA(this, null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.svcshowchangelog");
			if (BA.isShellModeRuntimeCheck(processBA)) {			
				processBA.raiseEvent2(null, true, "SHELL", false);		
			}
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
            processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }  
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.svcshowchangelog", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
		    processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (svcshowchangelog) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
    
    @Override
		public void onStart(android.content.Intent intent, int startId) {
			onStartCommand(intent, 0, 0);
		}
		@Override
		public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
			// When the starter service has not finished yet, create and start are deferred until
			// it has, and they run in that order.
			if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
				public void run() {
				handleStart(intent);
				}
			}))
				;
			else {
				ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
					public void run() {
						processBA.setActivityPaused(false);
						BA.LogInfo("** Service (svcshowchangelog) Create **");
						processBA.raiseEvent(null, "service_create");
						handleStart(intent);
                        ServiceHelper.StarterHelper.removeWaitForLayout();
					}
				});
			}
			processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
			// START_STICKY asks the system to recreate the service after it is killed.
			return android.app.Service.START_STICKY;
		}
        @Override
        public void onTaskRemoved(android.content.Intent rootIntent) {
            super.onTaskRemoved(rootIntent);
        }
		private void handleStart(android.content.Intent intent) {
			
			BA.LogInfo("** Service (svcshowchangelog) Start **");
			Method startEvent = processBA.htSubs.get("service_start");
			if (startEvent != null) {
				if (startEvent.getParameterTypes().length > 0) {
					anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
					// A broadcast forwarded by svcshowchangelog_BR carries the original intent under
					// "b4a_internal_intent", and it is unwrapped here. A null intent gives an
					// empty wrapper.
					if (intent != null) {
                        if (intent.hasExtra("b4a_internal_intent"))
                            iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                        else
						    iw.setObject(intent);
					}
					processBA.raiseEvent(null, "service_start", iw);
				}
				else
					processBA.raiseEvent(null, "service_start");
			}
		}
		
	 @Override
        public void onDestroy() {
            super.onDestroy();
            
            BA.LogInfo("** Service (svcshowchangelog) Destroy **");
            processBA.raiseEvent(null, "service_destroy");
            processBA.service = null; 
            
            mostCurrent=null;
             
            processBA.setActivityPaused(true);
            processBA.runHook("ondestroy", this, null);
        }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

	public static class svcshowchangelog_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, svcshowchangelog.class);
			// The received intent is wrapped, so handleStart can pass the original to
			// service_start.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			
			context.startService(in);
		}

	}
public Common __c = null;
public static String _process_globals() throws Exception{
return "";
}
public static Class<?> getObject() {
		return svcshowchangelog.class;
	}
}
