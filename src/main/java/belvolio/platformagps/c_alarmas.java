/*
 * Keeps alarm records in a local SQLite table named Alarmas, stored in alarmas.db in the app's
 * internal folder. `_initialize` must run first. It calls `innerInitialize`, which raises
 * `class_globals` to build a fresh SQL object. It then opens or creates the database file and
 * calls `_verificarbasededatos`, which creates the table when a probe query fails. After that,
 * callers can insert rows, hide them by setting Ver to 0, delete or drop everything, read the
 * visible rows, read the highest IdRegistro or get one alarm as display text. Most write methods
 * catch their own errors, log them and return false instead of throwing.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class c_alarmas extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance to initialize fills it from
     * its own methods and later instances reuse that map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.sql.SQL _sql = null;
    public b4a.example.dateutils _dateutils = null;
    public belvolio.platformagps.main_2 _main = null;
    public belvolio.platformagps.pdi _pdi = null;
    public belvolio.platformagps.menu _menu = null;
    public belvolio.platformagps.localizacion _localizacion = null;
    public belvolio.platformagps.dispositivo_informacion _dispositivo_informacion = null;
    public belvolio.platformagps.a_usuarios _a_usuarios = null;
    public belvolio.platformagps.alarmas _alarmas = null;
    public belvolio.platformagps.clientes _clientes = null;
    public belvolio.platformagps.clientes_administrar_agregar _clientes_administrar_agregar = null;
    public belvolio.platformagps.configuracion _configuracion = null;
    public belvolio.platformagps.dispositivos_asignados _dispositivos_asignados = null;
    public belvolio.platformagps.dispositivos_disponibles _dispositivos_disponibles = null;
    public belvolio.platformagps.facturacion _facturacion = null;
    public belvolio.platformagps.linkscompartidos _linkscompartidos = null;
    public belvolio.platformagps.login _login = null;
    public belvolio.platformagps.s_alarmas _s_alarmas = null;
    public belvolio.platformagps.starter _starter = null;
    public belvolio.platformagps.usuario_actual _usuario_actual = null;
    public belvolio.platformagps.usuario_agregar _usuario_agregar = null;
    public belvolio.platformagps.usuario_clave _usuario_clave = null;
    public belvolio.platformagps.usuarios _usuarios = null;
    public belvolio.platformagps.httputils2service _httputils2service = null;
    public belvolio.platformagps.xuiviewsutils _xuiviewsutils = null;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA object is built only on the first call, but the `class_globals` step below runs
        // on every call, so each call replaces `_sql` with a new, unopened SQL object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.c_alarmas");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the sub is invoked by reflection; otherwise it is raised as an event.
        // Either path ends in `_class_globals`.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", belvolio.platformagps.c_alarmas.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    //**********************************************************************************************
    //** Agregar alarma
    //**********************************************************************************************	
	public boolean _alarma_agregar(String _idregistro, String _imei, String _nombre, String _tipo,String _motor, String _fecha,String _latitud, String _longitud, String _velocidad, String _direccion, String _posicion)throws Exception{ 
		try {
            // Twelve placeholders: the eleven arguments plus "1" for Ver, in the column order
            // declared by `_creartablas`. Adding or reordering a column means changing both
            // places. The "1" makes the new row visible to `_alarmas_mostrar`.
            _sql.ExecNonQuery2("INSERT INTO Alarmas VALUES(?,?,?,?,?,?,?,?,?,?,?,?)", 
			                    anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_idregistro,_imei,_nombre,_tipo,_motor,_fecha,_latitud,_longitud,_velocidad,_direccion,_posicion,"1"}) );
			return true; 
		} catch (Exception e) {
			// Failures never propagate: the exception is stored as the last exception, its text is
			// logged and the caller only sees false.
			ba.setLastException(e); 
			anywheresoftware.b4a.keywords.Common.LogImpl("534865157",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
			return false; 
		}
	}
    //**********************************************************************************************
    //** Eliminar alarma
    //**********************************************************************************************	
	public boolean _alarma_eliminar(String _idregistro)throws Exception{ 
		try {
			// "*" hides every row. Any other value hides only rows whose IdRegistro equals it.
			// Rows are kept, so `_alarma_mostrar` still finds them and `_alarmas_ultima` still
			// counts them in MAX.
			if (_idregistro.equals("*")) {
                _sql.ExecNonQuery("UPDATE Alarmas SET Ver=0");
			}else {
                _sql.ExecNonQuery2("UPDATE Alarmas SET Ver=0 Where IdRegistro=(?)", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_idregistro}));
			}
			return true; 
		} catch (Exception e) {
			ba.setLastException(e); 
			anywheresoftware.b4a.keywords.Common.LogImpl("535061770",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
			return false; 
		}
	}
	
    //**********************************************************************************************
    //** Mostrar detalles de alarma
    //**********************************************************************************************
	public String _alarma_mostrar(String idregistro) throws Exception{ 

		anywheresoftware.b4a.sql.SQL.CursorWrapper results = new anywheresoftware.b4a.sql.SQL.CursorWrapper(); 
		// This query runs outside the try, so a missing table throws straight to the caller. The
		// id is bound as a string parameter.
		results.setObject((android.database.Cursor) (_sql.ExecQuery2("Select * FROM Alarmas WHERE IdRegistro=? ORDER BY IdRegistro DESC", new String[]{String.valueOf(idregistro)})));
		// The last index is -1 for an empty result, so the loop does not run and an empty string
		// is returned.
		int results_LastRow = results.getRowCount()-1;
		String result = "";
	    	
		try {
		// `result` is overwritten on each pass, so when several rows share the id, the text of the
		// last row read is returned.
		for (int i = 0; i <= results_LastRow; i++) {
				results.setPosition(i);
		         								
						
				String Fecha=results.GetString("Fecha");
				// The alarm's kind is stored as Posicion; Tipo is the kind of vehicle.
				String Alarma=results.GetString("Posicion");
				String NombreCorto=results.GetString("Nombre");
				String Velocidad=results.GetString("Velocidad");
				// The table stores no fuel, mileage, hours, point of interest or geofence.
				String Combustible1="";
				String Combustible2="";
				String Kilometros="";
				String Horas="";
				String PDI="";
				String Geocerca="";
				
				// Example: Fecha "10:30", Posicion "Exceso", Nombre "Camion 1" and Velocidad "80"
				// give "Hora de Alarma:10:30", "Exceso", "Camion 1", "Velocidad: 80", then the
				// fixed labels with empty values, one per line.
				result="Hora de Alarma:" + Fecha + "\n" +Alarma+ "\n" +NombreCorto+"\n"+ "Velocidad: " + Velocidad + "\n" + "Combustibles:" + Combustible1 + " / " + Combustible2 + "\n" + "Kilometraje:" + Kilometros + "\n" + "Horas:" + Horas + "\n" + "PDI:" + PDI + "\n" + "Geocerca:" + Geocerca;
				
				
								

		}
		} finally {
		// The cursor is closed even when reading a column throws.
		results.Close();
		}
				

		return result;
	}
	
    //**********************************************************************************************
    //** Eliminar todas las alarmas
    //**********************************************************************************************	
	public boolean _alarmas_eliminar()throws Exception{ 
		try {
			// Removes every row, including rows already hidden with Ver=0, whereas
			// `_alarma_eliminar` only hides them.
			_sql.ExecNonQuery("DELETE FROM Alarmas");
			return true;
		} catch (Exception e) {
			ba.setLastException(e); 
			anywheresoftware.b4a.keywords.Common.LogImpl("534996230",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
			return false; 
		}
	}
	
    //**********************************************************************************************
    //** Mostrar alarmas
    //**********************************************************************************************	
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _alarmas_mostrar() throws Exception{ 
		anywheresoftware.b4a.sql.SQL.CursorWrapper results = new anywheresoftware.b4a.sql.SQL.CursorWrapper(); 
		// The cursor is returned open, so the caller owns it and must close it. Only visible rows
		// (Ver=1) are included. Fecha is a TEXT column, so "newest first" follows string order of
		// the stored dates.
		results.setObject((android.database.Cursor) (_sql.ExecQuery("Select * FROM Alarmas WHERE Ver=1 ORDER BY Fecha DESC"))); 
		return results; 
	}
	
    //**********************************************************************************************
    //** Mostrar ultima alarma
    //**********************************************************************************************	
	public String _alarmas_ultima()throws Exception{ 
		try {
			// MAX over an empty table yields NULL, which is returned as "0". Hidden rows still
			// count toward the maximum.
			String result = _sql.ExecQuerySingleResult("SELECT MAX(IdRegistro) FROM Alarmas");
			if (result==null) {
				result= BA.NumberToString(0);
			}
			return result; 
		} catch (Exception e) {
			ba.setLastException(e); 
			

			// Any failure also yields "0", and unlike the other methods nothing is logged.
			return BA.NumberToString(0); 
		}
	}
	
	public String _class_globals() throws Exception{ 
		_sql = new anywheresoftware.b4a.sql.SQL();
		return "";
	}
	

    //**********************************************************************************************
    //** Crear tabla alarmas
    //**********************************************************************************************	
	public String _creartablas()throws Exception{ 
        // There is no IF NOT EXISTS, so this throws when the table already exists. It is only
        // called after the probe in `_verificarbasededatos` has failed, and its own exception is
        // not caught there.
        _sql.ExecNonQuery("CREATE TABLE Alarmas (IdRegistro BIGINT,Imei TEXT,Nombre TEXT, Tipo TEXT, Motor TEXT,Fecha TEXT,Latitud TEXT,Longitud TEXT,Velocidad TEXT,Direccion TEXT,Posicion TEXT,Ver TEXT)");
		return "";
	}
	
		//**********************************************************************************************
    //** Eliminar tabla alarmas
    //**********************************************************************************************	
	public String _eliminartabla()throws Exception{ 
		try {
			// A failed drop, such as when the table is already gone, is logged and ignored. The
			// next `_initialize` recreates the table through `_verificarbasededatos`.
			_sql.ExecNonQuery("DROP TABLE Alarmas");
		} catch (Exception e) {
			ba.setLastException(e); 
			anywheresoftware.b4a.keywords.Common.LogImpl("534930692",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
		}
		
		return "";
	}
	
	public String _initialize(BA _ba) throws Exception{ 
		innerInitialize(_ba);
		// Must follow `innerInitialize`, because that call replaces `_sql` with a new, closed
		// object. True creates the file when it does not exist yet.
		_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"alarmas.db",anywheresoftware.b4a.keywords.Common.True);
		_verificarbasededatos();
		return "";
	}
	
    //**********************************************************************************************
    //** Verificar base de datos
    //**********************************************************************************************		
	public boolean _verificarbasededatos()throws Exception{ 
		try {
			// Any exception from this probe is taken to mean the table is missing, and the table
			// is created. Returns true when the table already existed and false when it had to be
			// created.
			_sql.ExecQuerySingleResult("Select count(*) FROM Alarmas");
			
			return true; 
		} catch (Exception e) {
			ba.setLastException(e); 
			
			_creartablas();
			anywheresoftware.b4a.keywords.Common.LogImpl("534734087",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
			return false; 
		}
	}

			
			
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender and reports that no sub is delegated by name to this class.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
